/*
 * Starts the purchase flow for the SKU details item chosen in the Remove Ads dialog. It gets
 * BillingManager and the activity through the dialog's owning SkuQueryHandler and its AdsManager.
 * It then passes a PurchaseFlowListener, built for that item, to whenConnected.
 */
package app.ads.removal;

import android.app.Activity;

import app.ads.iap.BillingManager;
import app.ads.iap.PurchaseFlowListener;
import c.b.a.a.j_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkuSelectionHandler extends Lambda<Unit> implements Function1<j_2, Unit> {
  public final ShowIapDialog dialog;

  public SkuSelectionHandler(ShowIapDialog iapDialog, List list) {
    super(1);
    dialog = iapDialog;
  }

  @Override
  public Unit invoke(j_2 skuDetails) {
    Intrinsics.checkNotNullParameter(skuDetails, "it");

    AdsManager manager = dialog.owner.manager;
    BillingManager bm = manager.billing;
    Activity activity = manager.activity;
    if (bm == null) {
      throw null;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
    // The activity and the chosen item go into the listener, so the flow is launched for exactly
    // this SKU.
    bm.whenConnected(activity, new PurchaseFlowListener(bm, activity, skuDetails));
    return Unit.INSTANCE;
  }
}
