/*
 * A one-argument function that takes whether a purchase exists and passes the flag to AppState. On
 * a purchase it releases the banner ad and resets the interstitial scheduler. It then compares the
 * stored banner height with the current banner height in pixels. When they differ, it stores the
 * new value and restarts MainActivity with its own intent.
 */
package main.ui;

import file.model.AppState;
import app.ads.removal.AdsManager;
import app.ads.iap.AdWrapper;

import com.google.android.gms.ads.AdSize;
import com.belravio.quick.folder.camera.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reflect new billing state for app.
 */
public final class BillingStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final MainActivity activity;

    public BillingStateHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean hasPurchase) {
        AppState.onPurchaseChanged(hasPurchase);
        if (hasPurchase) {
            AdsManager ads = activity.adsController;
            if (ads == null) {
                // An unset adsController throws here, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adsAndIapController");
                throw null;
            }
            ads.bannerAd.release();
            AdWrapper interstitialAdWrapper = ads.interstitialScheduler;
            interstitialAdWrapper.started = false;
            // Clears the scheduler's started flag and sets its delay index to -1.
            interstitialAdWrapper.delayIndex = -1;
        }

        // Restart the activity when the value no longer matches the stored one
        if (AppState.bannerHeight != AdSize.BANNER.getHeightInPixels(activity)) {
            AppState.bannerHeight = AdSize.BANNER.getHeightInPixels(activity);
            activity.startActivity(activity.getIntent());
        }
        return Unit.INSTANCE;
    }
}
