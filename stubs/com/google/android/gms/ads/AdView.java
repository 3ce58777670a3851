// Stand-in for the ads SDK's banner view. It does no network work: every load request answers
// "no fill" to the listener. A test may call click() to click the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdListener listener;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Loads an ad: there is none, so the listener is told "no fill" on the main thread.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    // Destroys the ad.
    public void destroy() {
        destroyed = true;
    }

    // For tests: a click on the banner.
    public void click() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
