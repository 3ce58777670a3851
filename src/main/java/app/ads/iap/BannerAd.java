package app.ads.iap;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.FileUtils;

/**
 * Uses the AdView object from the ad library to display a banner ad.
 *
 * This class mainly does resource management of the ad view, requesting and retrying the ad view
 * requests.
 *
 * @param adView          The AdView object from the ad library. Can be `null`, then no ad is requested.
 * @param adClickListener The listener which is passed to the base class.
 */

public final class BannerAd extends AdWrapper {

    public final AdView adView;

    public BannerAd(AdView adView, Function0<Unit> adClickListener) {
        super(adClickListener);
        Intrinsics.checkNotNullParameter(adClickListener, "adClickListener");
        this.adView = adView;

        if (this.adView != null) {
            this.adView.setAdListener(this);
        }
    }

    /**
     * Requests the banner ad again after the next delay while the `started` flag is set.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        class RetryLoad extends Lambda<Unit> implements Function0<Unit> {
            RetryLoad() {
                super(0);
            }

            @Override
            public Unit invoke() {
                if (started) {
                    if (adView != null) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }
                return Unit.INSTANCE;
            }
        }

        doAfterNextDelay(new RetryLoad());
    }

    /**
     * Runs the base implementation and requests an ad into the view, unless the `started` flag is
     * already set.
     *
     * {@inheritDoc}
     */
    @Override
    public void start() {
        if (!started) {
            super.start();
            if (adView != null) {
                FileUtils.Companion.show(adView);
            }
            if (adView != null) {
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Release resources after this ad is not needed anymore
     */
    public void release() {
        if (started) {
            started = false;
            delayIndex = -1;

            if (adView != null) {
                adView.destroy();
            }
            if (adView != null) {
                FileUtils.Companion.hide(adView);
            }
        }
    }
}
