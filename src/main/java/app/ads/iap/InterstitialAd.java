package app.ads.iap;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

/**
 * Uses the interstitial ad object from the ad library to display an ad.
 *
 * This class mainly does resource management of the ad, requesting and retrying the ad requests.
 * Nothing is requested while the ad unit id is blank.
 *
 * @param context           The context for the interstitial ad object.
 * @param variablesManager  The variables manager kept by this ad.
 * @param adUnitId          The ad unit id of the interstitial ad.
 * @param minActionPoints   The action points needed before the ad shows.
 * @param minShowIntervalMillis The time that must pass between two shows of the ad.
 * @param adClickListener   The listener which is passed to the base class.
 */

public final class InterstitialAd extends AdWrapper {

    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public final AdsAndIapVariablesManager variablesManager;
    public final String adUnitId;
    public final long minActionPoints;
    public final long minShowIntervalMillis;
    public long lastShowTime;

    public InterstitialAd(Context context, AdsAndIapVariablesManager variablesManager, String adUnitId, long minActionPoints,
                   long minShowIntervalMillis, Function0<Unit> adClickListener)
    {
        super(adClickListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(variablesManager, "variablesManager");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adClickListener, "adClickListener");

        this.variablesManager = variablesManager;
        this.adUnitId = adUnitId;
        this.minActionPoints = minActionPoints;
        this.minShowIntervalMillis = minShowIntervalMillis;

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(this.adUnitId);
        interstitialAd.setAdListener(this);
    }

    /**
     * Whether this ad has adUnitId or not
     */
    public final boolean hasAdUnitId() {
        return !isBlank(adUnitId);
    }

    /**
     * True if the text is empty or consists of whitespace only.
     */
    private static boolean isBlank(CharSequence text) {
        for (int index = 0; index < text.length(); index++) {
            if (!CharsKt.isWhitespace(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the base implementation and requests an ad if none is loaded yet.
     *
     * {@inheritDoc}
     */
    @Override
    public void start() {
        if (hasAdUnitId()) {
            super.start();
            if (!interstitialAd.isLoaded()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Requests the interstitial ad again after the next delay. Skipped without an ad unit id; the
     * request is only made while the `started` flag is set and no ad is loaded.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

        if (hasAdUnitId()) {

            class RetryLoad extends Lambda<Unit> implements Function0<Unit>
            {
                RetryLoad() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    if (started && !interstitialAd.isLoaded()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    return Unit.INSTANCE;
                }
            }

            doAfterNextDelay(new RetryLoad());
        }
    }

    /**
     * Requests the next interstitial ad.
     *
     * {@inheritDoc}
     */
    @Override
    public void onAdClosed() {
        if (hasAdUnitId()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
