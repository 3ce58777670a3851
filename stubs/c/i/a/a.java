// Stand-in (camera device): the camera library's bitmap callback.
package c.i.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library's bitmap callback: receives the bitmap of a taken picture
 * (see com.otaliastudios.cameraview.PictureResult#toBitmap).
 */
public interface a {
    void a(Bitmap bitmap);
}
