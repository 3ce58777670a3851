// Stand-in for the ads SDK's flags: R2 is the key of the flag that says the SDK's initialization
// is available; a(Context) would load the flags, and there are none to load.
// It does no network work.
package c.h.b.b.h.a;

import android.content.Context;

public final class k0 {

    public static final String R2 = "gads:initialization_available";

    public static void a(Context context) {
    }
}
