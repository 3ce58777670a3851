// Stand-in (camera device): the camera library's bitmap callback.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library's bitmap callback: receives the bitmap of a taken picture
 * (see {@link PictureResult#toBitmap}).
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
