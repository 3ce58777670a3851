// Stand-in for the ads SDK's parcel of a request configuration: it only keeps it.
// It does no network work.
package c.h.b.b.h.a;

public final class l_2 {

    public final c.h.b.b.a.p configuration;

    public l_2(c.h.b.b.a.p configuration) {
        this.configuration = configuration;
    }
}
