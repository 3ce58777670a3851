package main.ui;

import app.camera.main.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presents methods to control in {@link MainView}.
 */
public final class MainPresenter {
    public CameraFragment mainFragment;

    public MainPresenter(MainView view) {
        // The view is only null-checked and is not kept. The controller is assigned from outside.
        Intrinsics.checkNotNullParameter(view, "view");
    }

}
