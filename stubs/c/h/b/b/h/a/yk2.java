// Stand-in for the ads SDK's flag store (j is its instance, f its reader). It does no network
// work; every flag reads as on.
// It does no network work.
package c.h.b.b.h.a;

public final class yk2 {

    public static final yk2 j = new yk2();

    public final Flags f = new Flags();

    public static final class Flags {

        public Boolean a(String key) {
            return Boolean.TRUE;
        }
    }
}
