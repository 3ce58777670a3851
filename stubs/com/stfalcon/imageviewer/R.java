// Replacement, written from its callers, for the image viewer library's string resources.
package com.stfalcon.imageviewer;

/**
 * Part of the image viewer replacement ({@link com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog}):
 * its resource ids.
 */
public final class R {

    private R() {
    }

    public static final class string {
        /** The viewer's name, used as a log tag; the platform's "Untitled" string stands in for it. */
        public static final int library_name = android.R.string.untitled;

        private string() {
        }
    }
}
