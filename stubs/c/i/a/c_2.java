// Stand-in (camera device): the camera library's camera listener.
package c.i.a;

import com.otaliastudios.cameraview.PictureResult;

/**
 * Stand-in for the camera library's camera listener: told when the camera stand-in
 * (com.otaliastudios.cameraview.CameraView) has taken a picture.
 */
public abstract class c_2 {

    public void onPictureTaken(PictureResult result) {
    }
}
