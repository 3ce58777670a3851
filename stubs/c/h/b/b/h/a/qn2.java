// Stand-in for the ads SDK's initialization listener: it only keeps what it was made with.
// It does no network work.
package c.h.b.b.h.a;

import android.content.Context;

public final class qn2 {

    public final on2 manager;
    public final Context context;

    public qn2(on2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
