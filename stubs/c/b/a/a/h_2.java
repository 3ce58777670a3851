// Stand-in for the in-app billing library's purchase: c is its JSON (productId, purchaseToken).
// It does no network work.
package c.b.a.a;

import org.json.JSONObject;

public final class h_2 {

    public final JSONObject c;

    public h_2(JSONObject c) {
        this.c = c;
    }

    // The id of the purchased product.
    public String a() {
        return c.optString("productId");
    }
}
