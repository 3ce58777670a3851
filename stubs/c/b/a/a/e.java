// Stand-in for the in-app billing library's connection (setup) listener.
// It does no network work.
package c.b.a.a;

public interface e {

    // The setup finished with this result.
    void a(g_2 result);

    // The service disconnected.
    void b();
}
