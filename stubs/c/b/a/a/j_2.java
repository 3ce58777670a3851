// Stand-in for the in-app billing library's product details: b is their JSON (productId, type,
// title, price).
// It does no network work.
package c.b.a.a;

import org.json.JSONObject;

public final class j_2 {

    public final JSONObject b;

    public j_2(JSONObject b) {
        this.b = b;
    }

    // The id of the product.
    public String a() {
        return b.optString("productId");
    }
}
