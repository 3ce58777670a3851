package main.ui;

import file.model.AppState;
import app.ads.removal.AdsManager;
import app.ads.iap.AdWrapper;

import c.h.b.b.a.f_2;

import com.belravio.quick.folder.camera.ui.main.MainActivity;

import m.g_2;
import m.k.a.l_2;
import m.k.b.h_2;
import m.k.b.i_2;

/**
 * Reflect new billing state for app.
 */
public final class BillingStateHandler extends i_2 implements l_2<Boolean, g_2> {

    public final MainActivity activity;

    public BillingStateHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public g_2 e(Boolean hasPurchase) {
        AppState.onPurchaseChanged(hasPurchase);
        if (hasPurchase) {
            AdsManager ads = activity.adsAndIapController;
            if (ads == null) {
                // A missing controller aborts here, after the purchase state was already passed
                // on.
                h_2.j("adsAndIapController");
                throw null;
            }
            ads.bannerAd.hide();
            AdWrapper interstitialAdWrapper = ads.interstitialScheduler;
            interstitialAdWrapper.stopped = false;
            // The scheduler is reset only when a purchase is present. Losing a purchase leaves ads
            // untouched.
            interstitialAdWrapper.delayIndex = -1;
        }

        // Restart the activity when the value no longer matches the stored one
        if (AppState.thumbnailSize != f_2.l.a(activity)) {
            // The new size is stored before relaunching, so the next check compares equal and does
            // not restart again.
            AppState.thumbnailSize = f_2.l.a(activity);
            activity.startActivity(activity.getIntent());
        }
        return g_2.a;
    }
}
