// Replacement, written from its callers, for the image viewer library's page listener.
package com.stfalcon.imageviewer.listeners;

/**
 * Part of the image viewer replacement (ImageViewerDialog): told the new position when the viewer
 * changes page.
 */
public interface OnImageChangeListener {
    void onImageChange(int position);
}
