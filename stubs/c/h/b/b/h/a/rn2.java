// Stand-in for the ads SDK's initialization status: it only keeps its manager.
// It does no network work.
package c.h.b.b.h.a;

public final class rn2 {

    public final on2 manager;

    public rn2(on2 manager) {
        this.manager = manager;
    }
}
