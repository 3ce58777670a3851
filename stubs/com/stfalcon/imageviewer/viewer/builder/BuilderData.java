// Replacement, written from its callers, for the image viewer library's builder data.
package com.stfalcon.imageviewer.viewer.builder;

import android.view.View;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Part of the image viewer replacement (ImageViewerDialog): what the viewer shows, as its builder
 * gathers it.
 */
public class BuilderData<T> {
    /** The images, in page order. */
    public final List<T> images;
    /** Loads one image into its page. */
    public final ImageLoader<T> imageLoader;
    /** Position of the first page shown. */
    public int startPosition;
    /** Told the new position on page changes (may be null). */
    public OnImageChangeListener imageChangeListener;
    /** Shown above the images (may be null). */
    public View overlayView;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
