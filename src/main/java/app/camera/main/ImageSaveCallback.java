/*
 * Receives the bitmap of a captured picture, shows it in the preview and writes it as a JPEG into
 * the current save folder. The preview image gets the bitmap and an opening animation and slides
 * in from the left. For a non-null bitmap, the file path is built from the storage root, the fixed
 * app folder and AppState.currentFolder, and the file name comes from the capture time. After the
 * write, a background coroutine runs CountdownHidePhotoResult with the controller.
 */
package app.camera.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import com.otaliastudios.cameraview.BitmapCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import file.model.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;


import utils.FileUtils;

public final class ImageSaveCallback implements BitmapCallback {
    public final CameraSetupCoroutine.Owner owner;

    public ImageSaveCallback(CameraSetupCoroutine.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapReady(Bitmap it) {
        // The coroutine holds the views, context and controller captured when the camera was set
        // up.
        CameraSetupCoroutine coroutine = this.owner.coroutine;
        coroutine.previewImage.setImageBitmap(it);
        // addAnimation appends to the AnimationSet shared through the coroutine, so each capture
        // adds one more open animation to the same set.
        coroutine.animation.addAnimation(FileUtils.Companion.openAnimation());
        coroutine.previewImage.setAnimation(coroutine.animation);
        // The preview is set up before the null check, so this runs even when the bitmap is null.
        FileUtils.Companion.slideVisibility(true, coroutine.overlayLayout, coroutine.previewImage, Gravity.LEFT);
        if (it != null) {
            FolderDialogController controller = coroutine.controller;
            Context context = coroutine.context;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (controller != null) {
                // An empty currentFolder (the root) makes the path end in the app folder followed
                // by a slash, so photos go straight into the app folder.
                String path = FileUtils.Companion.getRootPath(context) + "/Quick_category_camera/" + AppState.currentFolder;
                File myDir = new File(path);
                Calendar cal = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(cal, "Calendar.getInstance()");
                cal.setTimeInMillis(System.currentTimeMillis());
                // Timestamp for the file name: day, month, year, then hour_minute_second
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // MONTH is zero-based. Day and month are zero-padded, so no two dates give the same
                // digits: 3 Feb 2024 14:05:09 gives "03012024_14_5_9".
                sb.append(cal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "");
                sb.append(cal.get(Calendar.DAY_OF_MONTH));
                sb.append(cal.get(Calendar.MONTH) < 10 ? "0" : "");
                sb.append(cal.get(Calendar.MONTH));
                sb.append(cal.get(Calendar.YEAR));
                sb.append("_");
                sb.append(cal.get(Calendar.HOUR_OF_DAY));
                sb.append("_");
                sb.append(cal.get(Calendar.MINUTE));
                sb.append("_");
                sb.append(cal.get(Calendar.SECOND));
                String date = sb.toString();
                String root = myDir.toString();
                Intrinsics.checkNotNullExpressionValue(root, "myDir.toString()");
                // prepareDirectory is given the path first. mkdirs then creates any missing
                // folders and does nothing if they already exist.
                FileUtils.Companion.prepareDirectory(root);
                myDir.mkdirs();
                // Two captures in the same second get the same name, so the earlier file is
                // deleted before writing.
                File file = new File(myDir, "QCC" + date + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // JPEG quality is 90 out of 100. try-with-resources closes the stream even
                    // when compress or flush throws.
                    it.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    // On an exception the trace is printed and the user is told.
                    e.printStackTrace();
                    FileUtils.Companion.showToast(context, "Photo not saved", Toast.LENGTH_LONG);
                }
                // The hide countdown starts once the write has ended, saved or not.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CountdownHidePhotoResult(controller).execute(continuation));
            } else {
                throw null;
            }
        }
    }
}
