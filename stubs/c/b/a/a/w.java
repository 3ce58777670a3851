// Stand-in for the in-app billing library's purchases-updated receiver: b says whether it is
// registered, c_4 is its holder. The stand-in client reports purchases itself, so it ignores
// broadcasts.
// It does no network work.
package c.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w extends BroadcastReceiver {

    public boolean b;
    public final x c_4;

    public w(x c_4) {
        this.c_4 = c_4;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
