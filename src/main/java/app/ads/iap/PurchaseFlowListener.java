package app.ads.iap;

import android.app.Activity;

/**
 * Starts the purchase flow of one product once billing is ready. The result of the purchase comes
 * to the billing client's purchases listener.
 *
 * @param billingManager The manager whose billing client starts the flow.
 * @param activity       The activity the flow is started from.
 * @param skuDetails     The product to buy.
 */

public final class PurchaseFlowListener implements Runnable {

    public final BillingManager billingManager;
    public final Activity activity;
    public final c.b.a.a.j_2 skuDetails;

    public PurchaseFlowListener(BillingManager billingManager, Activity activity, c.b.a.a.j_2 skuDetails) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.skuDetails = skuDetails;
    }

    @Override
    public void run() {
        c.b.a.a.d billingClient = (c.b.a.a.d) billingManager.billingClient;
        billingClient.launchBillingFlow(activity, skuDetails);
    }
}
