// Stand-in for the ads SDK's ad size. l is the banner size the app reads, 50 dp high.
// It does no network work.
package c.h.b.b.a;

import android.content.Context;

public final class f_2 {

    public static final f_2 l = new f_2(50);

    public final int heightDp;

    public f_2(int heightDp) {
        this.heightDp = heightDp;
    }

    // The height in pixels on the context's display.
    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
