/*
 * Collects the app's helpers as companion functions, so callers use them like statics. Folder
 * paths are built in three steps: the storage root, then the Quick_category_camera folder, then a
 * sub-folder. Existence checks and folder creation convert a display name to its folder form
 * first, and listing converts back. The remaining helpers each wrap one platform call for logging,
 * toasts, sharing a JPEG, underlining buttons, fades and slide transitions.
 */
package utils

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.Toast
import java.io.File

/**
 * The app's small helpers. Folders live in <root>/Quick_category_camera/<folder name>; a folder's
 * display name has spaces where its folder name has underscores, and the empty folder name is the
 * Quick_category_camera folder itself.
 */
class FileUtils {
    companion object {

        fun log(message: String) {
            Log.d("QuickCategoryCamera", message)
        }

        fun getRootPath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath

        fun getStorageDir(context: Context): File = File(getRootPath(context), "Quick_category_camera")

        fun getStoragePath(context: Context): String = getStorageDir(context).path

        /**
         * Example: "My_Trip" shows as "My Trip", and toFolderName turns "New Place" back into
         * "New_Place".
         */
        fun getDisplayName(folderName: String): String = folderName.replace('_', ' ')

        fun toFolderName(displayName: String): String = displayName.replace(' ', '_')

        /**
         * The Quick_category_camera folder itself first, then each of its sub-folders.
         */
        fun getFolderNames(context: Context): List<String> =
            listOf(getDisplayName(getStorageDir(context).name)) + getDestinationFolders(context)

        /**
         * The sub-folders of the Quick_category_camera folder, sorted by name.
         */
        fun getDestinationFolders(context: Context): List<String> =
            getStorageDir(context).listFiles()?.filter { it.isDirectory }?.map { getDisplayName(it.name) }?.sorted() ?: emptyList()

        /**
         * The name is converted first, so "My Trip" checks the My_Trip entry; a plain file with
         * that name also counts as existing.
         */
        fun folderExists(context: Context, folderName: String): Boolean =
            File(getStorageDir(context), toFolderName(folderName)).exists()

        fun createFolder(context: Context, folderName: String) {
            // mkdirs also creates the Quick_category_camera folder when it is absent.
            File(getStorageDir(context), toFolderName(folderName)).mkdirs()
        }

        fun prepareDirectory(path: String) {
            File(path).mkdirs()
        }

        fun showToast(context: Context, message: String, duration: Int) {
            Toast.makeText(context, message, duration).show()
        }

        fun shareImage(context: Context, filePath: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
            // activity.
            context.startActivity(Intent.createChooser(intent, "Share image").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun styleButton(button: Button) {
            // Or-ing keeps the other paint flags, and a second call changes nothing.
            button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        fun openAnimation(): Animation = AlphaAnimation(0f, 1f).apply { duration = 300 }

        fun closeAnimation(): Animation = AlphaAnimation(1f, 0f).apply { duration = 300 }

        fun slideVisibility(show: Boolean, parent: ViewGroup, view: View, gravity: Int) {
            // The transition has to begin before the visibility change, or the change is applied
            // without the slide; only the given view is animated.
            TransitionManager.beginDelayedTransition(parent, Slide(gravity).addTarget(view))
            view.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * These extensions live in the companion, so callers elsewhere must import them from
         * FileUtils.Companion.
         */
        fun View.show() {
            visibility = View.VISIBLE
        }

        fun View.hide() {
            visibility = View.GONE
        }
    }
}
