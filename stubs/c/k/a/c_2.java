// Replacement, written from its callers, for the image viewer library's string resources.
package c.k.a;

/**
 * Part of the image viewer replacement (c.k.a.h.c.a): its string resource ids.
 */
public final class c_2 {
    /** The viewer's name, used as a log tag; the platform's "Untitled" string stands in for it. */
    public static final int library_name = android.R.string.untitled;

    private c_2() {
    }
}
