package app.util;

import android.app.Activity;
import android.view.WindowManager;

import c.c.a.b.h_2;

/**
 * Singleton which sets the fullscreen window flag on the permission screen opened by {@link h_2}.
 */
public final class FullscreenFlagSetter implements h_2.f_2 {
    public static final FullscreenFlagSetter INSTANCE = new FullscreenFlagSetter();

    @Override
    public final void a(Activity activity) {
        // Hides the status bar on that screen.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
