// Stand-in for the ads SDK's request configuration: it only keeps its values.
// It does no network work.
package c.h.b.b.a;

import java.util.List;

public final class p {

    public final int a;
    public final int b;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final Object extras;

    public p(int a, int b, String maxAdContentRating, List<String> testDeviceIds, Object extras) {
        this.a = a;
        this.b = b;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.extras = extras;
    }
}
