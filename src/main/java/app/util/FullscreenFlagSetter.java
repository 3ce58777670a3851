package app.util;

import android.app.Activity;
import android.view.WindowManager;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Singleton which sets the fullscreen window flag on the permission screen opened by {@link PermissionUtils}.
 */
public final class FullscreenFlagSetter implements PermissionUtils.ThemeCallback {
    public static final FullscreenFlagSetter INSTANCE = new FullscreenFlagSetter();

    @Override
    public final void onActivityCreate(Activity activity) {
        // Hides the status bar on that screen.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
