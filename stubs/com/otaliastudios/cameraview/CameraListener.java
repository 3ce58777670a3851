// Stand-in (camera device): the camera library's camera listener.
package com.otaliastudios.cameraview;

/**
 * Stand-in for the camera library's camera listener: told when the camera stand-in
 * ({@link CameraView}) has taken a picture.
 */
public abstract class CameraListener {

    public void onPictureTaken(PictureResult result) {
    }
}
