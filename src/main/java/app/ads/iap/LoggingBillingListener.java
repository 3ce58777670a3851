package app.ads.iap;

import utils.FileUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The listener passed to the acknowledgement of purchases. The only thing it does with the result
 * is logging it.
 */

public final class LoggingBillingListener implements c.b.a.a.b {

    public static final LoggingBillingListener instance = new LoggingBillingListener();

    @Override
    public final void a(c.b.a.a.g_2 result) {
        Intrinsics.checkNotNullParameter(result, "it");
        FileUtils.Companion.log("billingResult " + result);
    }
}
