// Stand-in for the in-app billing library's receiver holder: a is the context, b the receiver.
// It does no network work.
package c.b.a.a;

import android.content.Context;

public final class x {

    public final Context a;
    public final w b;

    public x(Context a) {
        this.a = a;
        this.b = new w(this);
    }
}
