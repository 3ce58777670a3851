// Replacement, written from its callers, for two helpers of the utility library (Application,
// argument check).
package c.c.a.b;

import android.app.Application;

/**
 * Replacement for two helpers of the utility library the code calls: the running Application
 * ({@link f_3#P()}) and an argument check ({@link f_3#g(boolean, String)}).
 */
public final class f_2 {

    private f_2() {
    }

    public static final class f_3 {

        private f_3() {
        }

        /** The running Application, as the platform's ActivityThread knows it. */
        public static Application P() {
            try {
                return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }

        /** Throws IllegalArgumentException(message) when the condition is false. */
        public static void g(boolean condition, String message) {
            if (!condition) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
