// Replacement, written from its callers, for the image viewer library's image loader.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/**
 * Part of the image viewer replacement (ImageViewerDialog): the image loader, which puts one image
 * of the viewer's list into the given ImageView.
 */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
