// Replacement, written from its callers, for the utility library's start argument of its
// transparent activity.
package c.c.a.b;

/**
 * Part of the permission-request replacement (h_2): what the transparent activity
 * (com.blankj.utilcode.util.UtilsTransActivity) is started for; 1 asks for runtime permissions.
 * The value travels in the intent and is the code of the permission request.
 */
public final class i_2 {
    public final int a;

    public i_2(int type) {
        this.a = type;
    }
}
