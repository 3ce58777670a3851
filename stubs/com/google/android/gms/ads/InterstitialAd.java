// Stand-in for the ads SDK's interstitial ad. It does no network work: a load request answers
// "no fill" unless a test's own call to fill() made an ad loaded. A test may call click(); requests
// counts the load requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;
    public int timesShown;
    public int requests;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Whether an ad is loaded.
    public boolean isLoaded() {
        return loaded;
    }

    // Loads an ad: without one already loaded, the listener is told "no fill" on the main thread.
    public void loadAd(AdRequest request) {
        requests++;
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }
    }

    // Shows the loaded ad; it counts as shown and closed at once.
    public void show() {
        if (loaded) {
            loaded = false;
            timesShown++;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    // For tests: an ad arrives, so the interstitial is loaded.
    public void fill() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    // For tests: a click on the shown ad.
    public void click() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
