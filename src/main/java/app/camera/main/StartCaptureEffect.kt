/*
 * After a 300 ms pause, adds a closing animation to the shared animation set, attaches that set to
 * the overlay and calls slideVisibility with false and Gravity.RIGHT on the container, all on the
 * main thread.
 */
package app.camera.main

import android.view.Gravity
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import utils.FileUtils.Companion.closeAnimation
import utils.FileUtils.Companion.slideVisibility

/**
 * The Ref's element is read only when execute runs, so whatever AnimationSet it holds then is the
 * one changed and attached.
 */
class StartCaptureEffect(
    private val animationSetRef: Ref.ObjectRef<AnimationSet>,
    private val overlay: FrameLayout,
    private val container: ConstraintLayout,
)
{
    suspend fun execute() {
        delay(300)
        withContext(Dispatchers.Main) {
            animationSetRef.element.addAnimation(closeAnimation())
            overlay.animation = animationSetRef.element
            slideVisibility(false, container, overlay, Gravity.RIGHT)
        }
    }
}
