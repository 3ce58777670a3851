// Stand-in for the billing library's log: it writes to the Android log.
// It does no network work.
package c.h.b.b.h.h;

import android.util.Log;

public final class a {

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
