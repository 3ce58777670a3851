/*
 * Handles the result of a SKU details query for the Remove Ads flow. For a non-empty list, it asks
 * BillingManager.whenConnected to query purchases, and the result goes to a ShowIapDialog that
 * holds these SKU details. For an empty list, it shows a short toast and opens no dialog.
 * spanCount is kept here only for the dialog's grid.
 */
package app.ads.removal;

import android.app.Activity;
import android.widget.Toast;

import app.ads.iap.BillingManager;
import app.ads.iap.PurchaseQueryListener;
import c.b.a.a.j_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkuQueryHandler extends Lambda<Unit> implements Function1<List<? extends j_2>, Unit> {
  public final AdsManager manager;
  public final int spanCount;

  public SkuQueryHandler(AdsManager adsManager, int spanCount) {
    super(1);
    manager = adsManager;
    this.spanCount = spanCount;
  }

  @Override
  public Unit invoke(List<? extends j_2> list) {
    List<? extends j_2> list2 = list;
    Intrinsics.checkNotNullParameter(list2, "skuDetailsList");
    // With no SKU details there is nothing to offer, so the toast takes the place of the dialog.
    if (!list2.isEmpty()) {
      AdsManager adsManager = this.manager;
      BillingManager bm = adsManager.billing;
      Activity activity = adsManager.activity;
      ShowIapDialog aCallback = new ShowIapDialog(this, list2);
      if (bm == null) {
        throw null;
      }
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(aCallback, "purchasesListener");
      // The activity goes both to whenConnected and to the listener, which also carries the dialog
      // callback.
      bm.whenConnected(activity, new PurchaseQueryListener(bm, aCallback, activity));
    } else {
      Toast.makeText(manager.activity,
          "In App Purchase not found.", Toast.LENGTH_SHORT).show();
    }
    return Unit.INSTANCE;
  }
}
