// Replacement, written from its callers, for the utility library's running Application.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Replacement for the utility library's helper the code calls: the running Application.
 */
public final class Utils {

    private Utils() {
    }

    /** The running Application, as the platform's ActivityThread knows it. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
