// Stand-in for the in-app billing library's result: a is the response code, b the debug message.
// It does no network work.
package c.b.a.a;

public final class g_2 {

    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
