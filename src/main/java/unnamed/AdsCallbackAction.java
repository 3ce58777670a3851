package unnamed;

import app.ads.removal.AdsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The click listener of an ad: id 0 is the banner, 1 the interstitial. A click on either records
 * the click, which removes ads for a while.
 */
public final class AdsCallbackAction extends Lambda<Unit> implements Function0<Unit> {
  public final int id;
  public final AdsManager manager;

  public AdsCallbackAction(int id, AdsManager adsManager) {
    super(0);
    this.id = id;
    manager = adsManager;
  }

  @Override
  public Unit invoke() {
    AdsManager.recordAdClick(manager);
    return Unit.INSTANCE;
  }
}
