// Stand-in for the in-app billing library's client. It does no network work. BillingManager
// connects it: a_5 is its state (0 disconnected, 1 connecting, 2 connected, 3 closed), b the
// library version, d the receiver holder, f the context, h the service connection, m whether
// acknowledging purchases is supported. It binds the store's service only where the device has it
// (under Robolectric: where a test registered it with the package manager).
// The store's products and the user's purchases are kept here, shared by every client like the
// store of a device, and exist only when a test's own call adds them (addProduct, addPurchase,
// completePurchase; a test clears products and purchases itself).
package c.b.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

public final class d extends c_2 {

    public int a_5;
    public final String b;
    public final x d;
    public final Context f;
    public s h;
    public boolean m;

    public final i_2 purchasesUpdatedListener;
    public static final List<j_2> products = new ArrayList<>();
    public static final List<h_2> purchases = new ArrayList<>();
    public final List<String> acknowledgedTokens = new ArrayList<>();
    public final List<j_2> launchedFlows = new ArrayList<>();

    public d(String version, Context context, i_2 purchasesUpdatedListener) {
        this.b = version != null ? version : "3.0.0";
        this.f = context.getApplicationContext();
        this.d = new x(this.f);
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean a() {
        return a_5 == 2 && h != null;
    }

    // The result of a request the client could not make.
    public g_2 b() {
        return t.l;
    }

    // Runs the task at once; the timeout is never reached.
    public <T> Future<T> d(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    // The user's in-app purchases.
    public List<h_2> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    // The details of those of the given products the store has.
    public List<j_2> querySkuDetails(List<String> skus) {
        List<j_2> details = new ArrayList<>();
        for (j_2 product : products) {
            if (skus.contains(product.a())) {
                details.add(product);
            }
        }
        return details;
    }

    // Starts the purchase flow: the stand-in only records it.
    public g_2 launchBillingFlow(Activity activity, j_2 skuDetails) {
        launchedFlows.add(skuDetails);
        return t.k;
    }

    // For tests: the store has this in-app product.
    public static j_2 addProduct(String sku, String title, String price) {
        Map<String, String> json = new HashMap<>();
        json.put("productId", sku);
        json.put("type", "inapp");
        json.put("title", title);
        json.put("price", price);
        j_2 product = new j_2(new JSONObject(json));
        products.add(product);
        return product;
    }

    // For tests: the user owns this product (nothing is reported).
    public static h_2 addPurchase(String sku) {
        Map<String, String> json = new HashMap<>();
        json.put("productId", sku);
        json.put("purchaseToken", "token-" + sku);
        h_2 purchase = new h_2(new JSONObject(json));
        purchases.add(purchase);
        return purchase;
    }

    // For tests: the user buys this product; the purchase is reported to the listener.
    public h_2 completePurchase(String sku) {
        h_2 purchase = addPurchase(sku);
        purchasesUpdatedListener.a(t.k, Collections.singletonList(purchase));
        return purchase;
    }
}
