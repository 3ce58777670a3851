// Stand-in for the ads SDK's ad request and its builder (a). It does no network work.
package c.h.b.b.a;

public final class e {

    public e(a builder) {
    }

    public static final class a {
    }
}
