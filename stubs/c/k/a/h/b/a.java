// Replacement, written from its callers, for the image viewer library's builder data.
package c.k.a.h.b;

import android.view.View;

import java.util.List;

/**
 * Part of the image viewer replacement (c.k.a.h.c.a): what the viewer shows, as its builder
 * gathers it.
 */
public class a<T> {
    /** The images, in page order. */
    public final List<T> i;
    /** Loads one image into its page. */
    public final c.k.a.g.a<T> loader;
    /** Position of the first page shown. */
    public int b;
    /** Told the new position on page changes (may be null). */
    public c.k.a.f.a c;
    /** Shown above the images (may be null). */
    public View d;

    public a(List<T> images, c.k.a.g.a<T> loader) {
        this.i = images;
        this.loader = loader;
    }
}
