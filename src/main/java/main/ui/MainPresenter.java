package main.ui;

import app.camera.main.CameraFragment;

import m.k.b.h_2;

/**
 * Presents methods to control in {@link MainView}.
 */
public final class MainPresenter {
    public CameraFragment mainFragment;

    public MainPresenter(MainView view) {
        // The view is only null-checked and is not kept. The controller is assigned from outside.
        h_2.e(view, "view");
    }

}
