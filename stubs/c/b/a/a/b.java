// Stand-in for the in-app billing library's acknowledge-purchase listener.
// It does no network work.
package c.b.a.a;

public interface b {

    void a(g_2 result);
}
