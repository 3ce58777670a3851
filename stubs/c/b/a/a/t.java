// Stand-in for the in-app billing library's fixed results.
// It does no network work.
package c.b.a.a;

public final class t {

    public static final g_2 k = new g_2(0, "");
    public static final g_2 l = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 c = new g_2(3, "Billing service unavailable on device.");
    public static final g_2 d = new g_2(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 i = new g_2(5, "Invalid purchase token.");
}
