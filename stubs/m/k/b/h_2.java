// Shim: stands in for kotlin.jvm.internal.Intrinsics under the short name the Java files call.
package m.k.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shim standing in for kotlin.jvm.internal.Intrinsics under the short name the Java files call:
 * each member hands on to the Kotlin runtime's own check.
 */
public final class h_2 {

    private h_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
