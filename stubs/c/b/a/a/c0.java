// Stand-in for the in-app billing library's acknowledge timeout: the listener is told the service
// is disconnected. The stand-in client runs each task at once, so it never times out.
// It does no network work.
package c.b.a.a;

public final class c0 implements Runnable {

    public final b listener;

    public c0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.l);
    }
}
