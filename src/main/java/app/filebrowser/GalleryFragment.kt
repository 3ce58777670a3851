/*
 * Shows a grid of the files in one storage folder and lets the user select entries to delete,
 * copy, move or rename. The FolderActions helper is built with this fragment and does the loading
 * and file work. It can reach back through the FileBrowserCallback methods here, and setFiles is
 * where a loaded list lands. Each load moves through the same states: the loading overlay and
 * isLoading go on in onPause or showLoading, and setFiles turns them off again. Grid positions
 * index fileList, so checked positions from the adapter are always sent together with that same
 * list.
 */
package app.filebrowser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ads.removal.AdsManager
import app.files.model.FilesModel
import com.belravio.quick.folder.camera.R
import utils.FileUtils.Companion.getDestinationFolders
import utils.FileUtils.Companion.getStoragePath
import utils.FileUtils.Companion.hide
import utils.FileUtils.Companion.log
import utils.FileUtils.Companion.show
import utils.FileUtils.Companion.showToast
import file.model.FileOperation
import file.model.FileType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for every toolbar button in its own view and as the callback target
 * for fileActions.
 */
@SuppressLint("SetTextI18n")
class GalleryFragment : Fragment(), View.OnClickListener, FileBrowserCallback {

    /**
     * Set only by setFiles, and it is the same list object that was passed in, not a copy. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fileList: MutableList<FilesModel>
    /**
     * The non-folder subset of fileList, rebuilt on each setFiles.
     */
    lateinit var imageList: MutableList<FilesModel>
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so coroutines launched with it stop
     * when the view goes away.
     */
    private lateinit var coroutineJob: Job
    lateinit var filesAdapter: FileAdapter
    /**
     * True from showLoading or onPause until setFiles runs.
     */
    @JvmField var isLoading: Boolean = false
    @JvmField val fileActions: FolderActions = FolderActions(this)
    lateinit var adsAndIapController: AdsManager
    /**
     * Empty until onViewCreated sets it to the storage root.
     */
    @JvmField var currentPath: String = ""
    private var selectedNames: MutableList<String> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("onViewCreated gallery fragment")
        // A new Job for each view, because the previous one was cancelled in onDestroyView.
        coroutineJob = Job()
        currentPath = getStoragePath(requireContext())
        requireView().findViewById<ImageButton>(R.id.ivRenameFolderSelection).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancelFolderSelection).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tvDeleteFolderSelection).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tvCancelSelectionFile).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tvDeleteSelectionFile).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tvCopySelectionFile).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tvMoveSelectionFile).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tvBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCurrentFolder).text = "Quick_category_camera"
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<FrameLayout>(R.id.ivLoadingAnimation).show()
        isLoading = true
    }

    override fun onResume() {
        super.onResume()
        if (::fileList.isInitialized) {
            // Each resume appends every path in the current list, and nothing in this class clears
            // selectedNames.
            fileList.forEach { fileInfo -> selectedNames.add(fileInfo.filePath) }
        }
        // Reload the storage root folder after a short delay
        CoroutineScope(Dispatchers.Default + coroutineJob).launch {
            // The delay can be cancelled, so destroying the view in these two seconds cancels the
            // job before requireView runs.
            delay(2000)
            withContext(Dispatchers.Main) {
                // Always reloads the storage root, whatever folder was open before the pause.
                fileActions.loadFileList(getStoragePath(requireContext()))
                requireView().findViewById<ImageView>(R.id.tvBackButton).hide()
                if (::adsAndIapController.isInitialized) {
                    // Skipped when adsAndIapController was never assigned, which avoids a lateinit
                    // access error.
                    adsAndIapController.recordAction(10)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::coroutineJob.isInitialized) {
            coroutineJob.cancel()
        }
    }

    override fun setFiles(list: MutableList<FilesModel>) {
        log("refresh file list")
        fileList = list
        // Copies the list and then clears the copy, so imageList ends as a new list of only the
        // files that are not folders. For example, [folder A, image b, image c] gives imageList
        // [b, c].
        imageList = list.toMutableList()
        imageList.clear()
        fileList.forEach {
            if (it.fileType != FileType.FILE_TYPE_FOLDER) {
                imageList.add(it)
            }
        }
        view?.findViewById<GridView>(R.id.gvImageGallery)?.let {
            it.invalidate()
            // A new adapter on each refresh drops any earlier selection, and its positions line up
            // with fileList.
            filesAdapter = FileAdapter(requireContext(), fileList)
            it.adapter = filesAdapter
            it.onItemClickListener = FileItemClickListener(it, this)
            it.onItemLongClickListener = FileItemLongClickListener(this)
        }

        // Both selection toolbars are hidden because the new adapter starts with nothing checked.
        view?.findViewById<LinearLayout>(R.id.llSelectionFolderOption)?.let { ls -> ls.hide() }
        view?.findViewById<LinearLayout>(R.id.llSelectionFileOption)?.let { ls -> ls.hide() }
        requireView().findViewById<FrameLayout>(R.id.ivLoadingAnimation).hide()
        isLoading = false
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        // Each branch compares the clicked view with the view found by id, and the first match
        // runs. A null view matches no branch and does nothing.
        when (view) {
            requireView().findViewById<ImageView>(R.id.tvBackButton) -> {
                // Returns to the storage root and resets the label, the back button and
                // currentPath all together so they stay in step.
                fileActions.loadFileList(getStoragePath(requireContext()))
                requireView().findViewById<ImageView>(R.id.tvBackButton).hide()
                requireView().findViewById<TextView>(R.id.tvCurrentFolder).text = "Quick_category_camera"
                currentPath = getStoragePath(requireContext())
            }

            requireView().findViewById<ImageView>(R.id.tvCancelSelectionFile) -> {
                filesAdapter.clearSelection()
                requireView().findViewById<LinearLayout>(R.id.llSelectionFileOption).hide()
            }

            requireView().findViewById<ImageButton>(R.id.tvDeleteSelectionFile) -> {
                if (filesAdapter.getCheckedPositions().isNotEmpty()) {
                    val checkedPositions = filesAdapter.getCheckedPositions()
                    // Captures the checked positions now, so the listener deletes from fileList
                    // relative to the folder currently shown.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Delete")
                        .setMessage("Confirm remove image(s)?")
                        .setPositiveButton("Remove", DeleteFilesListener(fileActions, checkedPositions, fileList, currentPath)).setNegativeButton("Cancel", CancelClickListener.INSTANCE)
                        .create().show()
                } else {
                    showToast(requireContext(), "Please select one or more file first.", Toast.LENGTH_SHORT)
                }
            }

            requireView().findViewById<ImageButton>(R.id.tvCopySelectionFile) -> {
                if (filesAdapter.getCheckedPositions().isNotEmpty()) {
                    // The positions are read again here, but the selection cannot change between
                    // the check and this call on the main thread.
                    fileActions.showCopyMoveDialog(
                        FileOperation.COPY_FILE, requireContext(),
                        getDestinationFolders(requireContext()),
                        fileList,
                        filesAdapter.getCheckedPositions()
                    )
                } else {
                    showToast(requireContext(), "Please select one or more file first.", Toast.LENGTH_SHORT)
                }
            }

            requireView().findViewById<ImageButton>(R.id.tvMoveSelectionFile) -> {
                if (filesAdapter.getCheckedPositions().isNotEmpty()) {
                    fileActions.showCopyMoveDialog(
                        FileOperation.MOVE_FILE, requireContext(),
                        getDestinationFolders(requireContext()),
                        fileList,
                        filesAdapter.getCheckedPositions()
                    )
                } else {
                    showToast(requireContext(), "Please select one or more file first.", Toast.LENGTH_SHORT)
                }
            }

            requireView().findViewById<ImageView>(R.id.ivCancelFolderSelection) -> {
                filesAdapter.clearSelection()
                requireView().findViewById<LinearLayout>(R.id.llSelectionFolderOption).hide()
            }

            requireView().findViewById<ImageButton>(R.id.ivRenameFolderSelection) -> {
                if (filesAdapter.getCheckedPositions().isNotEmpty()) {
                    // Rename works on the folder currently shown, with the same checked positions
                    // as delete.
                    fileActions.showRenameDialog(requireContext(), currentPath, fileList, filesAdapter.getCheckedPositions())
                } else {
                    showToast(requireContext(), "Please select one or more file first.", Toast.LENGTH_SHORT)
                }
            }

            requireView().findViewById<ImageButton>(R.id.tvDeleteFolderSelection) -> {
                if (filesAdapter.getCheckedPositions().isNotEmpty()) {
                    val checkedPositions = filesAdapter.getCheckedPositions()
                    // Unlike file delete, the folder delete listener is given the storage root
                    // path instead of currentPath.
                    AlertDialog.Builder(requireContext()).setTitle("Delete")
                        .setMessage("Confirm remove folder(s)?")
                        .setPositiveButton("Remove",
                            DeleteFilesConfirmListener(fileActions, checkedPositions, fileList, getStoragePath(requireContext()))).setNegativeButton("Cancel", DismissClickListener.INSTANCE)
                        .create().show()
                } else {
                    showToast(requireContext(), "Please select one or more folder first.", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * This only records the path. The visible label is set through showCurrentFolder.
     */
    override fun setCurrentPath(path: String) {
        currentPath = path
    }

    /**
     * Shows the raw path string, unlike the fixed label that the back button and onViewCreated
     * set.
     */
    override fun showCurrentFolder(path: String) {
        requireView().findViewById<TextView>(R.id.tvCurrentFolder).text = path
    }

    /**
     * The adapter's checked positions are left unchanged.
     */
    override fun showBackButton() {
        requireView().findViewById<ImageView>(R.id.tvBackButton).show()
    }

    /**
     * Pairs with setFiles, which hides the overlay and clears isLoading again.
     */
    override fun showLoading() {
        requireView().findViewById<FrameLayout>(R.id.ivLoadingAnimation).show()
        isLoading = true
    }

    /**
     * The view with this id in the fragment's view, or null when there is no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        // JvmStatic lets Java callers use GalleryFragment.getFileList(fragment). Like the field,
        // it throws until setFiles has run.
        @JvmStatic
        fun getFileList(fragment: GalleryFragment): MutableList<FilesModel> = fragment.fileList

        // Throws UninitializedPropertyAccessException if called before the first setFiles.
        @JvmStatic
        fun getImageList(fragment: GalleryFragment): MutableList<FilesModel> = fragment.imageList
    }
}
