// Replacement, written from its callers, for the image viewer library's image loader.
package c.k.a.g;

import android.widget.ImageView;

/**
 * Part of the image viewer replacement (c.k.a.h.c.a): the image loader, which puts one image of
 * the viewer's list into the given ImageView.
 */
public interface a<T> {
    void a(ImageView imageView, T image);
}
