// Stand-in (camera device): the camera library's Flash control.
package com.otaliastudios.cameraview.controls;

/**
 * Stand-in for the camera library's Flash control: the flash mode. The camera
 * stand-in keeps it.
 */
public enum Flash {
    OFF, ON
}
