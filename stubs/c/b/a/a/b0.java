// Stand-in for the in-app billing library's acknowledge task. It does no network work: the client
// records the purchase token as acknowledged and the listener is told OK.
package c.b.a.a;

import java.util.concurrent.Callable;

public final class b0 implements Callable<Object> {

    public final d client;
    public final a params;
    public final b listener;

    public b0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.acknowledgedTokens.add(params.a);
        listener.a(t.k);
        return null;
    }
}
