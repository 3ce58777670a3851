// Stand-in for the ads SDK's adapter creator. It has no state and does nothing.
// It does no network work.
package c.h.b.b.h.a;

public final class cb {
}
