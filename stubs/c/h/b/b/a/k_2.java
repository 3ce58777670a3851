// Stand-in for the ads SDK's interstitial ad. It does no network work: a load request answers
// "no fill" unless a test's own call to fill() made an ad loaded. A test may call click(); requests
// counts the load requests.
package c.h.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class k_2 {

    public final Context context;
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;
    public int timesShown;
    public int requests;

    public k_2(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    // Whether an ad is loaded.
    public boolean a() {
        return loaded;
    }

    // Loads an ad: without one already loaded, the listener is told "no fill" (3) on the main thread.
    public void b(e request) {
        requests++;
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.p(3);
                }
            });
        }
    }

    // Shows the loaded ad; it counts as shown and closed at once.
    public void f() {
        if (loaded) {
            loaded = false;
            timesShown++;
            if (listener != null) {
                listener.e();
            }
        }
    }

    // For tests: an ad arrives, so the interstitial is loaded.
    public void fill() {
        loaded = true;
        if (listener != null) {
            listener.x();
        }
    }

    // For tests: a click on the shown ad.
    public void click() {
        if (listener != null) {
            listener.w();
        }
    }
}
