package app.ads.iap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the user's purchases and tells the listener true when one of them is a product which
 * removes ads, false otherwise.
 *
 * @param billingManager The manager which holds the ids of the products which remove ads.
 * @param listener       Receives whether ads are removed by a purchase.
 */

public final class PurchasesResponseListener extends Lambda<Unit> implements Function1<List<? extends c.b.a.a.h_2>, Unit> {

    public final BillingManager billingManager;
    public final Function1<? super Boolean, Unit> listener;

    public PurchasesResponseListener(BillingManager billingManager, Function1<? super Boolean, Unit> listener) {
        super(1);
        this.billingManager = billingManager;
        this.listener = listener;
    }

    @Override
    public Unit invoke(List<? extends c.b.a.a.h_2> purchases) {
        boolean isRemoveAdsPurchased = false;
        for (c.b.a.a.h_2 purchase : purchases) {
            if (billingManager.removeAdsSkus.contains(purchase.a())) {
                isRemoveAdsPurchased = true;
                break;
            }
        }
        listener.invoke(isRemoveAdsPurchased);
        return Unit.INSTANCE;
    }
}
