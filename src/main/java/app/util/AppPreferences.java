package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles main app {@link AppPreferences} which contains global settings for app.
 */
final public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The file name is tied to the package name.
        prefs = context.getSharedPreferences(context.getPackageName() + ".PREFERENCE_FILE_SETTINGS", Context.MODE_PRIVATE);

    }

    public final int getCameraGrid() {
        // This returns 0 when no grid value was ever stored.
        return prefs.getInt("cameraGrid", 0);
    }

    public final void setSelectedSaveFolder(String mFolder) {
        // apply writes to disk asynchronously, and the change is visible to readers right away.
        prefs.edit().putString("selectedSaveFolder", mFolder).apply();
    }

}
