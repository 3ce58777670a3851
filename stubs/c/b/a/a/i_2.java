// Stand-in for the in-app billing library's purchases-updated listener.
// It does no network work.
package c.b.a.a;

import java.util.List;

public interface i_2 {

    void a(g_2 billingResult, List<h_2> purchases);
}
