/*
 * Stores the purchase result that BillingManager reports under isAdsRemoved, notifies the shared
 * variables manager and then passes the same flag on to the app's userBoughtListener.
 */
package app.ads.removal;

import app.ads.iap.AdsAndIapVariablesManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsRemovedHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final AdsManager manager;

  public AdsRemovedHandler(AdsManager adsManager) {
    super(1);
    manager = adsManager;
  }

  @Override
  public Unit invoke(Boolean isAdsRemoved) {
    boolean b = isAdsRemoved;
    AdsAndIapVariablesManager aSm = manager.adsState;
    // The flag is written before onVariableChanged runs, so any code that reads isAdsRemoved
    // during that callback sees the new value.
    aSm.prefs.edit().putBoolean("isAdsRemoved", b).apply();
    aSm.onVariableChanged.invoke(aSm);

    manager.userBoughtListener.invoke(b);

    return Unit.INSTANCE;
  }
}
