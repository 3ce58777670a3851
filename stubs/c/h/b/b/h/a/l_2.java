// Stand-in for the ads SDK's parcel of a request configuration: it only keeps it.
// It does no network work.
package c.h.b.b.h.a;

public final class l_2 {

    public final com.google.android.gms.ads.RequestConfiguration configuration;

    public l_2(com.google.android.gms.ads.RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
