// Stand-in for the in-app billing library's service connection. Once the store's service is bound
// the client is connected and the setup listener is told OK. It does no network work.
package c.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class s implements ServiceConnection {

    public final d client;
    public final e listener;

    public s(d client, e listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a_5 = 2;
        client.m = true;
        listener.a(t.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_5 = 0;
        listener.b();
    }
}
