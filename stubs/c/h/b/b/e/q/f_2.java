// Stand-in for the ads SDK's log: it writes to the Android log.
// It does no network work.
package c.h.b.b.e.q;

import android.util.Log;

public final class f_2 {

    public static void b4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void x4(String message) {
        Log.w("Ads", message);
    }

    public static void j4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
