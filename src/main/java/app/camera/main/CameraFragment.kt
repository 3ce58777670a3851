/*
 * Runs the camera screen: a live camera preview with a zoom slider, a flash toggle, a front/back
 * toggle and a slide-in list of save folders that can take the slider's place. onViewCreated loads
 * preferences and colours, wires the click listeners, builds the folder list and passes the
 * preview, slider and photo views to FolderDialogController.setupCamera. onResume then syncs the
 * screen with AppState and the stored preferences. The folder list, the flash and the facing
 * toggle each keep their state in fields here, in AppState and in preferences.
 */
package app.camera.main

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.belravio.quick.folder.camera.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid

import utils.FileUtils.Companion.closeAnimation
import utils.FileUtils.Companion.folderExists
import utils.FileUtils.Companion.hide
import utils.FileUtils.Companion.getFolderNames
import utils.FileUtils.Companion.log
import utils.FileUtils.Companion.openAnimation
import utils.FileUtils.Companion.show
import utils.FileUtils.Companion.slideVisibility
import utils.FileUtils.Companion.getDisplayName
import utils.FileUtils.Companion.toFolderName

import file.model.AppState
import app.util.AppPreferences
import app.ads.removal.AdsManager

import hearsilent.discreteslider.DiscreteSlider

@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
class CameraFragment : Fragment(), View.OnClickListener, FolderListener {

    /**
     * Filled by refreshFolders on each call. Being lateinit, it can be read only after
     * refreshFolders has run once.
     */
    private lateinit var folderNames: List<String> // all folders names
    /**
     * True while the folder list is open. onClick flips it, and onResume reads it to decide
     * whether the list or the zoom slider should be visible.
     */
    private var folderListOpen = false
    @JvmField var paused = false
    /**
     * Mirrors the stored "cameraFlash" preference. It is set in onViewCreated and flipped by the
     * flash button.
     */
    private var flashOn = false
    @JvmField var adsManager: AdsManager? = null
    /**
     * Starts true, so the first facing toggle switches to the front camera.
     */
    private var backCamera = true
    @JvmField var orangeColor = 0
    @JvmField var blueColor = 0
    @JvmField var greyColor = 0
    /**
     * Created with this fragment as its listener, so the controller can call back into
     * refreshFolders and hidePhotoResult.
     */
    private val presenter = FolderDialogController(this)
    /**
     * A single set that is passed to setupCamera and also reused by hidePhotoResult, so the
     * controller and this fragment share it.
     */
    private val hidePhotoAnimation = AnimationSet(false)
    /**
     * Assigned in onViewCreated. onResume and refreshFolders read it, so neither may run before
     * onViewCreated.
     */
    lateinit var preferences: AppPreferences

    /**
     * Rebuilt by refreshFolders. It holds one inflated row per folder, in the same order as
     * folderNames.
     */
    @JvmField var dynamicSaveFolders = mutableListOf<View>()

    /**
     * Inflates the fragment_main layout.
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A folder deleted while the screen was away resets the selection to the empty string. The
        // empty string stands for the default folder.
        if (!folderExists(requireContext(), AppState.currentFolder)) {
            AppState.setCurrentFolder("")
        }

        // An empty selection is shown as the default folder name, the same substitution
        // refreshFolders makes.
        val folderName = if (AppState.currentFolder == "") "Quick_category_camera" else AppState.currentFolder
        requireView().findViewById<TextView>(R.id.tvSaveFolderHint).text = "Save to: ${getDisplayName(folderName)}"

        // With the folder option turned off, the folder list is not rebuilt here and the zoom
        // slider is forced visible.
        if(!preferences.prefs.getBoolean("showFolderOptionInCamera",true)){
            requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).hide()
            requireView().findViewById<LinearLayout>(R.id.llFolderListParent).hide()
            requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera).show()

        }else{

            requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).show()
            // Restores the open list after a resume. When the list is closed, visibility is left
            // as it was.
            if (folderListOpen) {
                requireView().findViewById<LinearLayout>(R.id.llFolderListParent).show()
                requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera).hide()
            }

            refreshFolders()
        }


        requireView().findViewById<ImageView>(R.id.ivIcon).show()

        val cameraFlash = requireView().findViewById<ImageButton>(R.id.ivCameraFlash)
        // The flash button is shown only while AppState.flashAvailable is true, and the facing
        // toggle sets that flag to true only for the back camera.
        if (AppState.flashAvailable) {
            cameraFlash.show()
        } else cameraFlash.hide()

        val cameraView = requireView().findViewById<CameraView>(R.id.cameraView)
        // Any stored value other than 0, 1 or 2 leaves the grid unchanged.
        when(preferences.getCameraGrid()) {
            0 -> cameraView.setGrid(Grid.OFF)
            1 -> cameraView.setGrid(Grid.DRAW_3X3)
            2 -> cameraView.setGrid(Grid.DRAW_4X4)
        }

        adsManager?.recordAction(10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("onViewCreated main fragment")

        // This must come before refreshFolders below, which writes the selected folder through
        // preferences. For the same reason, the colours must be loaded before refreshFolders,
        // which paints the folder buttons with them.
        preferences = AppPreferences(requireContext())
        // Only the flash icon and flashOn are restored from the preference here.
        if (preferences.prefs.getBoolean("cameraFlash", false)) {
            flashOn = true
            requireView().findViewById<ImageButton>(R.id.ivCameraFlash).setImageResource(R.drawable.belravio_flash_on)
        } else {
            requireView().findViewById<ImageButton>(R.id.ivCameraFlash).setImageResource(R.drawable.belravio_flash_off)
        }

        // From API 23 the colour is resolved with a null theme. Older versions use the
        // single-argument getColor.
        blueColor =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(R.color.belravioBlueColor, null) else resources.getColor(
            R.color.belravioBlueColor
        )
        orangeColor =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(R.color.belravioOrange, null) else resources.getColor(
            R.color.belravioOrange
        )
        greyColor =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(R.color.belravioGrey, null) else resources.getColor(
            R.color.belravioGrey
        )

        requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCreateNewFolder).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.ivCameraFacing).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.ivCameraFlash).setOnClickListener(this)

        refreshFolders()

        presenter.setupCamera(
            fragment = this,
            context = requireContext(),
            cameraView = requireView().findViewById(R.id.cameraView),
            dsZoomCamera = requireView().findViewById(R.id.dsZoomCamera),
            hidePhotoResultAnimation = hidePhotoAnimation,
            ivIcon = requireView().findViewById(R.id.ivIcon),
            clFragmentMain = requireView().findViewById(R.id.clFragmentMain),
            ivPhotoResult = requireView().findViewById(R.id.ivPhotoResult),
            fmForCameraGesture = requireView().findViewById(R.id.fmForCameraGesture)
        )

        requireView().findViewById<LinearLayout>(R.id.llFolderListParent).hide()
        // Value changes are reported while the thumb is dragged rather than only on release, so
        // zoom follows the finger.
        requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera).setValueChangedImmediately(true)
        requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera).isHapticFeedbackEnabled = false
        requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera)
            .setOnValueChangedListener(object : DiscreteSlider.OnValueChangedListener() {
                override fun onValueChanged(progress: Int, fromUser: Boolean) {
                    val cameraView = requireView().findViewById<CameraView>(R.id.cameraView)
                    // Progress is divided by 100 to give the zoom factor. For example, a progress
                    // of 50 gives 0.5.
                    cameraView.setZoom((progress / 100.0).toFloat())
                }

            })
    }

    /**
     * Loads all folder names and shows them in the folder list, inflating one
     * button per folder and highlighting the currently selected folder.
     */

    override fun refreshFolders() {
        // The list is re-read on every call, so folders created or removed elsewhere show up.
        folderNames = getFolderNames(requireContext())
        var selectedFolder = AppState.currentFolder
        // The selection is written back to AppState and to preferences before the empty case is
        // mapped to the default name. As a result, an empty selection is stored as empty.
        AppState.setCurrentFolder(selectedFolder)
        preferences.setSelectedSaveFolder(AppState.currentFolder)
        if (selectedFolder == "") {
            selectedFolder = "Quick_category_camera"
        }
        var folderView: View
        // Old rows are removed and the list is cleared first, so repeated refreshes do not
        // duplicate buttons.
        requireView().findViewById<LinearLayout>(R.id.llFolderList).removeAllViews()
        dynamicSaveFolders.clear()
        for (i in folderNames.indices) {
            folderView = layoutInflater.inflate(R.layout.save_folder_layout, null)
            val folderName = folderNames[i]
            folderView.findViewById<Button>(R.id.btFolderSelection).text = folderName
            // Each display name is converted with toFolderName before it is compared, because
            // selectedFolder holds a folder name. Exactly the rows whose converted name matches
            // get orange and blue; the rest get blue and grey.
            if (toFolderName(folderNames[i]) == selectedFolder) {
                folderView.findViewById<Button>(R.id.btFolderSelection)
                    .setBackgroundColor(orangeColor)
                folderView.findViewById<Button>(R.id.btFolderSelection)
                    .setTextColor(blueColor)
            } else {
                folderView.findViewById<Button>(R.id.btFolderSelection).setBackgroundColor(blueColor)
                folderView.findViewById<Button>(R.id.btFolderSelection).setTextColor(greyColor)
            }
            // Each listener captures the display name, the selection as it stood at this refresh,
            // and the row's index.
            folderView.findViewById<Button>(R.id.btFolderSelection)
                .setOnClickListener(
                    FolderClickListener(this, folderName, selectedFolder, i)
                )
            dynamicSaveFolders.add(folderView)
            requireView().findViewById<LinearLayout>(R.id.llFolderList).addView(folderView)
        }
    }

    /**
     * Handles clicks: opens the folder creation dialog, opens and closes the
     * folder list, toggles the flash and switches the camera facing.
     */

    @SuppressLint("RtlHardcoded")
    override fun onClick(v: View?) {
        // Every click plays the shared fade animation, whichever button was pressed.
        v?.startAnimation(AppState.fadeAnimation)
        // Clicked views are told apart by comparing them with views looked up again by id.
        if (v == requireView().findViewById<ImageView>(R.id.ivCreateNewFolder)) {
            presenter.showAddFolderDialog(requireContext())
        } else if (v == requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList)) {
            val params = requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList)
                .layoutParams as ConstraintLayout.LayoutParams
            val openAnimation = AnimationSet(false)
            val closeAnimation = AnimationSet(false)
            // When the list opens, it gets the open animation and the slider gets the close
            // animation. The else branch swaps them for closing.
            if (!folderListOpen) {
                openAnimation.addAnimation(openAnimation())
                closeAnimation.addAnimation(closeAnimation())
                requireView().findViewById<LinearLayout>(R.id.llFolderListParent)
                    .animation = openAnimation
                requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera)
                    .animation = closeAnimation
                folderListOpen = true
                // UNSET clears the constraint, so the toggle moves to the right edge when the list
                // is open and back to the left when it is closed.
                params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                params.rightToRight = requireView().findViewById<ConstraintLayout>(R.id.clFragmentMain).id
                requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).alpha = 1F
            } else {
                openAnimation.addAnimation(closeAnimation())
                closeAnimation.addAnimation(openAnimation())
                requireView().findViewById<LinearLayout>(R.id.llFolderListParent)
                    .animation = openAnimation
                requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera)
                    .animation = closeAnimation
                folderListOpen = false
                params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                params.leftToLeft = requireView().findViewById<ConstraintLayout>(R.id.clFragmentMain).id
                // A half-transparent toggle marks the closed state; when the list is open the
                // toggle is fully opaque.
                requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).alpha = 0.5F
            }
            // The two calls take opposite flags, so the folder list, sliding from the left, and
            // the zoom slider, sliding from the right, always take opposite visibility.
            slideVisibility(
                folderListOpen,
                requireView().findViewById<ConstraintLayout>(R.id.clFragmentMain),
                requireView().findViewById<LinearLayout>(
                    R.id.llFolderListParent
                ),
                Gravity.LEFT
            )
            slideVisibility(
                !folderListOpen,
                requireView().findViewById<ConstraintLayout>(R.id.clFragmentMain),
                requireView().findViewById<DiscreteSlider>(R.id.dsZoomCamera),
                Gravity.RIGHT
            )
            // Needed so the edited constraint params take effect and the toggle actually moves.
            requireView().findViewById<ImageView>(R.id.ivOpenAndCloseFolderList).requestLayout()
        } else if (v == requireView().findViewById<View>(R.id.ivCameraFlash)) {
            // The icon, the stored preference, flashOn and the camera's flash mode are all changed
            // together. onViewCreated then restores the same state next time.
            if (flashOn) {
                requireView().findViewById<ImageButton>(R.id.ivCameraFlash)
                    .setImageResource(R.drawable.belravio_flash_off)
                preferences.prefs.edit().putBoolean("cameraFlash",false).apply()
                flashOn = false
                requireView().findViewById<CameraView>(R.id.cameraView).setFlash(Flash.OFF)
            } else {
                requireView().findViewById<ImageButton>(R.id.ivCameraFlash)
                    .setImageResource(R.drawable.belravio_flash_on)
                preferences.prefs.edit().putBoolean("cameraFlash",true).apply()
                flashOn = true
                requireView().findViewById<CameraView>(R.id.cameraView).setFlash(Flash.ON)
            }
        } else if (v == requireView().findViewById<ImageButton>(R.id.ivCameraFacing)) {
            // isBackCamera ends true only after switching to the back camera. It then becomes
            // both backCamera and AppState.flashAvailable, which controls whether the flash button
            // is shown.
            var isBackCamera = true
            if (backCamera) {

                requireView().findViewById<ImageButton>(R.id.ivCameraFacing).setImageResource(R.drawable.belravio_turn_camera)
                requireView().findViewById<CameraView>(R.id.cameraView).setFacing(Facing.FRONT)
                isBackCamera = false
            } else {

                requireView().findViewById<ImageButton>(R.id.ivCameraFacing).setImageResource(R.drawable.belravio_turn_camera)
                requireView().findViewById<CameraView>(R.id.cameraView).setFacing(Facing.BACK)
            }
            // After a switch to the front camera, the flash button is hidden until the back camera
            // is chosen again.
            AppState.flashAvailable = isBackCamera
            backCamera = isBackCamera
            if (AppState.flashAvailable) {
                requireView().findViewById<ImageButton>(R.id.ivCameraFlash).show()
            } else {
                requireView().findViewById<ImageButton>(R.id.ivCameraFlash).hide()
            }
        }
    }

    /**
     * Hides the photo result with an animation.
     */

    @SuppressLint("RtlHardcoded")
    override fun hidePhotoResult() {
        // Each call adds another close animation to the same shared set before it is attached to
        // the photo preview.
        hidePhotoAnimation.addAnimation(closeAnimation())
        requireView().findViewById<ImageView>(R.id.ivPhotoResult)
            .animation = hidePhotoAnimation
        // The flag false asks slideVisibility to take the photo preview out of view toward the
        // right, inside the gesture frame.
        slideVisibility(
            false,
            requireView().findViewById<FrameLayout>(R.id.fmForCameraGesture),
            requireView().findViewById<ImageView>(R.id.ivPhotoResult),
            Gravity.RIGHT
        )
    }

    /**
     * Looks up a view of this fragment's layout by id, for MainActivity and FolderClickListener.
     */

    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
