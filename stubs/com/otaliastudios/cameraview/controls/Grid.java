// Stand-in (camera device): the camera library's Grid control.
package com.otaliastudios.cameraview.controls;

/**
 * Stand-in for the camera library's Grid control: the grid lines drawn over
 * the preview. The camera stand-in keeps it.
 */
public enum Grid {
    OFF, DRAW_3X3, DRAW_4X4
}
