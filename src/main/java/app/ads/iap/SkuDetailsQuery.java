package app.ads.iap;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Queries the details of the products which remove ads once billing is ready and passes them to
 * the callback.
 *
 * @param billingManager  The manager whose billing client is queried and which holds the ids.
 * @param callback        Receives the list of product details.
 * @param useOfflineCache Whether the caller accepts the cached list, kept as given.
 * @param activity        The activity the query was started from.
 */

public final class SkuDetailsQuery implements Runnable {

    public final BillingManager billingManager;
    public final Function1<? super List<? extends c.b.a.a.j_2>, Unit> callback;
    public final boolean useOfflineCache;
    public final Activity activity;

    public SkuDetailsQuery(BillingManager billingManager, Function1<? super List<? extends c.b.a.a.j_2>, Unit> callback, boolean useOfflineCache, Activity activity) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.useOfflineCache = useOfflineCache;
        this.activity = activity;
    }

    @Override
    public void run() {
        c.b.a.a.d billingClient = (c.b.a.a.d) billingManager.billingClient;
        callback.invoke(billingClient.querySkuDetails(billingManager.removeAdsSkus));
    }
}
