package app.util;

import android.app.Activity;

import c.c.a.b.h_2;

/**
 * Singleton which sets the fullscreen window flag on the permission screen opened by {@link h_2}.
 */
public final class FullscreenFlagSetter implements h_2.f_2 {
    public static final FullscreenFlagSetter INSTANCE = new FullscreenFlagSetter();

    @Override
    public final void a(Activity activity) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar on that
        // screen.
        activity.getWindow().addFlags(1024);
    }
}
