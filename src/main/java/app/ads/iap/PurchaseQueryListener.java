package app.ads.iap;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Queries the in-app purchases of the user once billing is ready and passes the list to the
 * callback.
 *
 * @param billingManager The manager whose billing client is queried.
 * @param callback       Receives the list of purchases.
 * @param activity       The activity the query was started from.
 */

public final class PurchaseQueryListener implements Runnable {

    public final BillingManager billingManager;
    public final Function1<? super List<? extends c.b.a.a.h_2>, Unit> callback;
    public final Activity activity;

    public PurchaseQueryListener(BillingManager billingManager, Function1<? super List<? extends c.b.a.a.h_2>, Unit> callback, Activity activity) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        c.b.a.a.d billingClient = (c.b.a.a.d) billingManager.billingClient;
        callback.invoke(billingClient.queryPurchases());
    }
}
