// Stand-in (camera device): the camera library's PictureResult.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the camera library's PictureResult: the picture the camera stand-in took, which is
 * what its view shows.
 */
public class PictureResult {
    private final CameraView view;

    PictureResult(CameraView view) {
        this.view = view;
    }

    /**
     * Hands the callback, on the main thread, a bitmap of what the camera view shows (a small
     * bitmap while the view has no size yet).
     */
    public void toBitmap(final BitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth() > 0 ? view.getWidth() : 64;
                int height = view.getHeight() > 0 ? view.getHeight() : 48;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onBitmapReady(bitmap);
            }
        });
    }
}
