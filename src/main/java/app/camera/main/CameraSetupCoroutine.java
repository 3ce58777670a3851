/*
 * Binds the CameraView to the camera fragment's lifecycle and attaches a listener that handles
 * each captured picture. The constructor stores the controller, the camera view, the fragment and
 * the preview views. create copies them into a new instance for each start, and invoke builds that
 * instance and runs invokeSuspend, which does the binding right away and finishes without
 * suspending. Owner keeps a reference back to the instance, so ImageSaveCallback can later reach
 * the preview image, animation, overlay, context and controller when a picture arrives.
 */
package app.camera.main;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import kotlinx.coroutines.CoroutineScope;

import hearsilent.discreteslider.DiscreteSlider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.belravio.quick.folder.camera.ui.a_main_fragment.MainFragmentPresenter$setupCamera$3", f = "MainFragmentPresenter.kt", l = {}, m = "invokeSuspend")
public final class CameraSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed on to ImageSaveCallback, which needs it to be non-null to save the photo and starts
    // the hide countdown with it.
    public final FolderDialogController controller;
    public final CameraView cameraView;
    public final CameraFragment lifecycleOwner;
    public final DiscreteSlider slider;
    public final AnimationSet animation;
    public final ImageView imageView;
    public final ConstraintLayout layout;
    public final Context context;
    // Receives the captured bitmap. ImageSaveCallback slides it in from the left together with
    // overlayLayout.
    public final ImageView previewImage;
    public final FrameLayout overlayLayout;

    public CameraSetupCoroutine(FolderDialogController controller, CameraView cameraView, CameraFragment lifecycleOwner, DiscreteSlider slider, AnimationSet animation, ImageView imageView, ConstraintLayout layout, Context context, ImageView previewImage, FrameLayout overlayLayout, Continuation completion) {
        // The arity of 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.controller = controller;
        this.cameraView = cameraView;
        this.lifecycleOwner = lifecycleOwner;
        this.slider = slider;
        this.animation = animation;
        this.imageView = imageView;
        this.layout = layout;
        this.context = context;
        this.previewImage = previewImage;
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets a new instance carrying the same views, with completion as its
        // continuation. The scope passed as obj is not kept.
        return (Continuation<Unit>) (Continuation) new CameraSetupCoroutine(this.controller, this.cameraView, this.lifecycleOwner, this.slider, this.animation, this.imageView, this.layout, this.context, this.previewImage, this.overlayLayout, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // The scope p1 is not used further. The Unit passed to invokeSuspend is the first resume
        // value, which throwOnFailure checks.
        return ((CameraSetupCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result. A Unit value passes
        // through.
        ResultKt.throwOnFailure(obj);
        // With a lifecycle owner set, the CameraView opens and closes the camera together with the
        // fragment.
        this.cameraView.setLifecycleOwner(this.lifecycleOwner);
        // Each run adds another Owner, so running twice delivers each capture twice.
        this.cameraView.addCameraListener(new Owner(this));
        return Unit.INSTANCE;
    }

    // Camera listener registered by this coroutine; keeps it to reach the preview views.
    public static final class Owner extends CameraListener {
        /**
         * ImageSaveCallback reads this to get at the views and controller stored in the coroutine.
         */
        public final CameraSetupCoroutine coroutine;

        public Owner(CameraSetupCoroutine coroutine) {
            this.coroutine = coroutine;
        }

        // A taken picture is turned into a bitmap, which ImageSaveCallback shows and saves.
        @Override
        public void onPictureTaken(PictureResult result) {
            result.toBitmap(new ImageSaveCallback(this));
        }
    }
}
