/*
 * Callback that AdsManager gives to AdsAndIapVariablesManager; when called, it decides whether ads
 * run. If AdsManager.shouldShowAds is true, it sets up Mobile Ads once per AdsManager, guarded by
 * the initialized flag, and then starts the banner and interstitial on every call. Otherwise it
 * releases the banner and resets the interstitial. Setup first installs a request configuration
 * that lists AdsManager.testDeviceHashes, and then runs the one-time SDK start.
 */
package app.ads.removal;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.iap.AdsAndIapVariablesManager;
import c.h.b.b.h.a.cb;
import c.h.b.b.h.a.k0;
import c.h.b.b.h.a.on2;
import c.h.b.b.h.a.qn2;
import c.h.b.b.h.a.rn2;
import c.h.b.b.h.a.va;
import c.h.b.b.h.a.yk2;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MobileAdsInitializer extends Lambda<Unit> implements Function1<AdsAndIapVariablesManager, Unit> {
  public final AdsManager manager;

  public MobileAdsInitializer(AdsManager adsManager) {
    super(1);
    manager = adsManager;
  }

  @Override
  public Unit invoke(AdsAndIapVariablesManager aSm) {
    Intrinsics.checkNotNullParameter(aSm, "it");
    AdsManager adsManager = this.manager;
    if (adsManager.shouldShowAds()) {
      if (!adsManager.initialized) {
        // The hashes are copied into a new list. The -1 arguments leave both the child-directed
        // tag and the under-age tag unspecified.
        List testDevices = new ArrayList();
        List<String> list = AdsManager.testDeviceHashes;
        testDevices.clear();
        if (list != null) {
          testDevices.addAll(list);
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices, null);
        on2 settingManager = on2.c();
        if (settingManager == null) {
          throw null;
        }
        Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
        // The configuration is replaced while the lock on b is held.
        synchronized (settingManager.b) {
          RequestConfiguration previousConfiguration = settingManager.g;
          settingManager.g = requestConfiguration;
          // The new configuration is forwarded only when the service handle exists and one of its
          // two tags differs from the previous one. Any other change is only stored.
          if (settingManager.c_4 != null && (previousConfiguration.tagForChildDirectedTreatment != requestConfiguration.tagForChildDirectedTreatment
              || previousConfiguration.tagForUnderAgeOfConsent != requestConfiguration.tagForUnderAgeOfConsent)) {
            try {
              settingManager.c_4.Y4(new c.h.b.b.h.a.l_2(requestConfiguration));
            } catch (RemoteException e) {
              c.h.b.b.e.q.f_2.b4("Unable to set request configuration parcel.", e);
            }
          }
        }
        Activity activity = adsManager.activity;
        on2 initManager = on2.c();
        synchronized (initManager.b) {
          // Flags d and e make this block run at most once. d is set before any call that can
          // fail, so a later call skips the block even if this setup threw.
          if (!initManager.d && !initManager.e) {
            initManager.d = true;
            if (activity == null) {
              throw new IllegalArgumentException("Context cannot be null.");
            }
            try {
              if (va.b == null) {
                va.b = new va();
              }
              va.b.a(activity, null);
              initManager.b(activity);
              initManager.c_4.c6(new cb());
              initManager.c_4.W();
              initManager.c_4.c8(null, ObjectWrapper.wrap(new qn2(initManager, activity)));
              // The stored configuration in g is sent again only when one of its tags differs from
              // -1. The configuration built above has both tags at -1, so it adds nothing here.
              if (initManager.g.tagForChildDirectedTreatment != -1 || initManager.g.tagForUnderAgeOfConsent != -1) {
                RequestConfiguration currentConfiguration = initManager.g;
                try {
                  initManager.c_4.Y4(new c.h.b.b.h.a.l_2(currentConfiguration));
                } catch (RemoteException e2) {
                  c.h.b.b.e.q.f_2.b4("Unable to set request configuration parcel.", e2);
                }
              }
              k0.a(activity);
              // When both checks fail, the message is logged and h gets a new rn2 built from this
              // object.
              if (!yk2.j.f.a(k0.R2).booleanValue() && !initManager.a().endsWith("0")) {
                c.h.b.b.e.q.f_2.x4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                initManager.h = new rn2(initManager);
              }
            } catch (RemoteException e3) {
              c.h.b.b.e.q.f_2.j4("MobileAdsSettingManager initialization failed", e3);
            }
          }
        }
        // This is set even after a caught RemoteException, so later calls go straight to starting
        // the ads. An IllegalArgumentException thrown above leaves it false.
        adsManager.initialized = true;
      }
      // Starting runs on every call where ads should show, not only on the first one.
      adsManager.bannerAd.start();
      adsManager.interstitialScheduler.start();
    } else {
      // initialized stays true here, so if ads are enabled again later they are only restarted,
      // without a second setup.
      adsManager.resetInterstitial();
    }
    return Unit.INSTANCE;
  }
}
