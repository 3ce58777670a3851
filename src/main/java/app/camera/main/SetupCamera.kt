/*
 * Launches camera setup as a coroutine on the main dispatcher and returns at once. The controller,
 * the fragment, the context and the views the setup works on are handed to CameraSetupCoroutine,
 * and ErrorLogger on the same controller runs when the coroutine ends.
 */
package app.camera.main

import android.content.Context
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.otaliastudios.cameraview.CameraView
import hearsilent.discreteslider.DiscreteSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Binds the camera to the fragment and registers its capture listener, on the main thread.
 */
fun FolderDialogController.setupCamera(
    fragment: CameraFragment,
    context: Context,
    cameraView: CameraView,
    dsZoomCamera: DiscreteSlider,
    hidePhotoResultAnimation: AnimationSet,
    ivIcon: ImageView,
    clFragmentMain: ConstraintLayout,
    ivPhotoResult: ImageView,
    fmForCameraGesture: FrameLayout,
) {
    // The scope is new for each call, so nothing in this function can cancel the job;
    // invokeOnCompletion hands ErrorLogger the end cause, null after a normal finish or the
    // exception otherwise.
    CoroutineScope(Dispatchers.Main).launch(
        block = CameraSetupCoroutine(this, cameraView, fragment, dsZoomCamera, hidePhotoResultAnimation, ivIcon, clFragmentMain, context, ivPhotoResult, fmForCameraGesture, null) as suspend CoroutineScope.() -> Unit
    ).invokeOnCompletion(ErrorLogger(this))
}
