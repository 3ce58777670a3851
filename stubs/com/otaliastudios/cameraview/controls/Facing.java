// Stand-in (camera device): the camera library's Facing control.
package com.otaliastudios.cameraview.controls;

/**
 * Stand-in for the camera library's Facing control: which camera the preview
 * shows. The camera stand-in keeps it.
 */
public enum Facing {
    BACK, FRONT
}
