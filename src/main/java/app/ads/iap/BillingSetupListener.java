package app.ads.iap;

import android.app.Activity;
import android.widget.Toast;

import file.model.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * The listener which is invoked when a billing connection setup completes. On success the
 * requested operation continues; on failure a message is shown to the user.
 *
 * @param runnable The block of code that continues the requested operation after the connection
 *                 is set up successfully.
 */

public final class BillingSetupListener implements c.b.a.a.e {

    public final Runnable runnable;
    public final Activity activity;

    public BillingSetupListener(Runnable runnable, Activity activity) {
        this.runnable = runnable;
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(c.b.a.a.g_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        if (billingResult.a == 0) {
            this.runnable.run();
        } else {
            AppState.bannerHeight = 0;
            Toast.makeText(activity, "Network connection failed. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
