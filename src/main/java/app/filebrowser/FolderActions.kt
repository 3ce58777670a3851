/*
 * Runs the folder actions of a file browser: copying or moving checked images into another folder,
 * renaming checked folders, listing a folder and deleting recursively. Dialogs collect the user's
 * choice, and the positive-button handlers do the file work on the calling thread. loadFileList
 * then reads the target folder on a background coroutine and hands the sorted list to the
 * FileBrowserCallback on the main thread. The callback is also told which title and path to show
 * after each action. Positions in fileCheckedList index into fileList, so both must come from the
 * same listing.
 */
package app.filebrowser

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.files.model.FilesModel
import file.model.FileOperation
import file.model.FileType
import utils.FileUtils
import com.belravio.quick.folder.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class FolderActions(val view: FileBrowserCallback) {

    /**
     * Replaced by a new Job on each loadFileList call, so it refers only to the latest listing.
     */
    lateinit var checkListCoroutineJob: Job

    fun showCopyMoveDialog(fileAction: FileOperation, context: Context,
                            folderList: List<String>, fileList : List<FilesModel>, fileCheckedList : List<Int>
    ) {

        var fileOperationType = "Copy"

        if (fileAction == FileOperation.MOVE_FILE) {
            fileOperationType = "Move"
        }

        val dialogMessage = "$fileOperationType selected Files to"

        // Stays empty until the spinner reports a selection, then holds the full path built by
        // FolderSpinnerListener.
        var selectedFolderPath = ""

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_folder, null)

        dialogView.findViewById<Spinner>(R.id.spFolderList).adapter =
            ArrayAdapter(
                context, android.R.layout.simple_spinner_dropdown_item, folderList
            )

        dialogView.findViewById<Spinner>(R.id.spFolderList).onItemSelectedListener =
            FolderSpinnerListener(
                context, folderList
            ) {
                selectedFolderPath = it
            }

        val dialogBox = AlertDialog.Builder(context)

        dialogBox.setTitle(fileOperationType)

        dialogBox.setMessage(dialogMessage)

        dialogBox.setView(dialogView)

        dialogBox.setPositiveButton(fileOperationType) { _, _ ->

            fileCheckedList.forEach { fileIndex ->
                FileUtils.log("$fileOperationType ${fileList[fileIndex].fileName} from ${fileList[fileIndex].filePath} to $selectedFolderPath")

                // Files are copied by decoding them and re-encoding them as JPEG at quality 90,
                // not by copying bytes. If decoding yields null, the compress call throws inside
                // the try below, so written stays false and a move keeps its source.
                val bitmap = BitmapFactory.decodeFile(fileList[fileIndex].filePath)
                val targetFile = File(selectedFolderPath, fileList[fileIndex].fileName)

                var destination = targetFile
                // On a name clash, a name built from the current time in milliseconds is used
                // rather than overwriting the existing file.
                if (targetFile.exists()) {
                    val timeStamp = System.currentTimeMillis()
                    val imageFileName = "image_clean_camera_$timeStamp.jpg"
                    destination = File(selectedFolderPath, imageFileName)
                }

                var written = false
                try {
                    FileOutputStream(destination).use { fos ->
                        written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    written = false
                    e.printStackTrace()
                }

                // A move is the copy above followed by deleting the source, once the copy is written.
                if (fileAction == FileOperation.MOVE_FILE && written) {
                    deleteRecursively(File(fileList[fileIndex].filePath))
                }

                // This runs once per checked file, so the target folder is reloaded and the
                // callback updated after each one.
                loadFileList(selectedFolderPath)
                view.showBackButton()
                view.showCurrentFolder("Quick_category_camera/$selectedFolderPath")
                view.setCurrentPath(selectedFolderPath)
            }
        }

        dialogBox.setNegativeButton("Cancel", CancelClickListener)

        val dialog = dialogBox.create()

        dialog.show()
    }


    fun loadFileList(folderPath: String) {
        // The job is added to the scope's context, so cancelling checkListCoroutineJob cancels
        // this listing.
        checkListCoroutineJob = Job()
        view.showLoading()
        CoroutineScope(Dispatchers.Default + checkListCoroutineJob).launch {
            FileUtils.log("gallery fragment presenter start coroutine")
            val folder = File(folderPath)
            // listFiles gives null for a missing or unreadable folder. The ?. call below then adds
            // nothing, and an empty list is passed on.
            val files = folder.listFiles()
            var index = 0

            val localFileList: ArrayList<FilesModel> = arrayListOf()
            files?.forEach {
                val fileType = if (it.isDirectory) FileType.FILE_TYPE_FOLDER else FileType.FILE_TYPE_IMAGE
                // index follows listFiles order and is fixed before sorting, so it does not match
                // the sorted position.
                localFileList.add(FilesModel(index, fileType, it.name, it.absolutePath))
                index++
            }
            // Two stable sorts run in turn. The second, by type, keeps the name order among equal
            // types, so the result is grouped in FileType declaration order with names ascending
            // inside each group. For example, image b, folder c and image a end up as the folder
            // group (c) and the image group (a, b), placed in enum order.
            val sortedFileList = if (localFileList.isNotEmpty()) localFileList.sortedWith(
                FileComparator(0)
            ).sortedWith(FileComparator(1)) else localFileList
            withContext(Dispatchers.Main) {
                view.setFiles(sortedFileList)
            }
        }
    }

    // sortKey 0 compares by file name, 1 by file type
    private class FileComparator(private val sortKey: Int) : java.util.Comparator<FilesModel> {
        override fun compare(o1: FilesModel, o2: FilesModel): Int {
            return when (sortKey) {
                0 -> {
                    compareValues(o1.fileName, o2.fileName)
                }
                1 -> {
                    compareValues(o1.fileType, o2.fileType)
                }
                else -> {
                    // Only keys 0 and 1 are handled; any other key throws.
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Turns a spinner position into a full folder path and passes it to the callback supplied by
     * showCopyMoveDialog.
     */
    private class FolderSpinnerListener(
        private val context: Context,
        private val folderList: List<String>,
        private val onFolderSelected: (String) -> Unit
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val rootPath = FileUtils.getRootPath(context)
            val folderName = FileUtils.toFolderName(folderList[position])
            // If getRootPath returns S and toFolderName returns N, the chosen path is
            // S/Quick_category_camera/N.
            onFolderSelected("$rootPath/Quick_category_camera/$folderName")
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    fun showRenameDialog(context: Context, currentPath: String, fileList : List<FilesModel>, fileCheckedList : List<Int>) {
        FileUtils.log("rename folder")
        var fileNameText = ""
        // Joins the display names with commas in checked order, e.g. three checked folders give
        // "A,B,C".
        for (index in fileCheckedList.indices) {
            fileNameText += FileUtils.getDisplayName(fileList[fileCheckedList[index]].fileName)
            if (index < fileCheckedList.size - 1) fileNameText += ","
        }

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rename_folder, null)

        // The text field starts with the display name of the last checked entry.
        dialogView.findViewById<EditText>(R.id.etFolderNewName).setText(FileUtils.getDisplayName(fileList[fileCheckedList[fileCheckedList.size - 1]].fileName))

        val dialogBox = AlertDialog.Builder(context)

        dialogBox.setTitle("Rename Folder")

        dialogBox.setMessage("Rename $fileNameText to:")

        dialogBox.setView(dialogView)

        dialogBox.setPositiveButton("Rename") { _, _ ->
            if (FileUtils.folderExists(
                    context, dialogView.findViewById<EditText>(R.id.etFolderNewName).text.toString())) {
                FileUtils.showToast(context, "Folder Already Exist", Toast.LENGTH_LONG)
                showRenameDialog(context, currentPath, fileList, fileCheckedList)
            } else
            {
                // Each checked folder gets the typed name, and the second one onward also gets its
                // index: typing Trip for three folders tries Trip, Trip 1 and Trip 2. While a name
                // is taken, the index is appended again, so a taken Trip 1 becomes Trip 1 1.
                for (index in fileCheckedList.indices) {

                    val oldFolderName = fileList[fileCheckedList[index]].fileName
                    val folderNewName = dialogView.findViewById<EditText>(
                        R.id.etFolderNewName).text.toString() +
                            if (index > 0) " ${index}" else ""
                    var folderName = folderNewName

                    // append the index until the folder name is free
                    while (FileUtils.folderExists(context, FileUtils.toFolderName(folderName))
                    ) {
                        folderName = "$folderName $index"
                    }
                    // Both names pass through toFolderName and are resolved inside getStorageDir.
                    // The list reloads only when renameTo returns true.
                    if (File(FileUtils.getStorageDir(context),
                            FileUtils.toFolderName(oldFolderName)).renameTo(File(FileUtils.getStorageDir(context),
                            FileUtils.toFolderName(folderName)))
                    ) {
                        loadFileList(currentPath)
                        view.showCurrentFolder("Quick_category_camera")
                        view.setCurrentPath(currentPath)
                    }
                }
            }
        }

        dialogBox.setNegativeButton("Cancel", RenameCancelListener)

        val dialog = dialogBox.create()

        dialog.show()
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {}
    }

    private object RenameCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {}
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. A null file does nothing.
     */
    fun deleteRecursively(file: File?) {
        if (file != null && file.isDirectory) {
            for (child in file.listFiles()!!) deleteRecursively(child)
        }
        file?.delete()
    }
}
