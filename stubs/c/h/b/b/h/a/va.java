// Stand-in for the ads SDK's mediation set-up (b is its instance). It does no network work.
package c.h.b.b.h.a;

import android.content.Context;

public final class va {

    public static va b;

    public void a(Context context, String appId) {
    }
}
