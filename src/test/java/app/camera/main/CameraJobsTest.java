/*
 * Drives the camera page of the main activity under Robolectric: the shutter, the save-folder
 * list, folder creation, and the flash, facing, zoom and grid controls. Photos are counted both as
 * .jpg files in the storage folders and through an added camera listener. Settings are read back
 * from the app's preferences and from AppState.
 */
package app.camera.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import app.util.AppPreferences;
import com.belravio.quick.folder.camera.R;
import com.fridayof1995.tabanimation.SnapTabLayout;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import file.model.AppState;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTest;

public class CameraJobsTest extends AppTest {
    private int pictures;

    private View view(int id) {
        return activity.findViewById(id);
    }

    private static SharedPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).prefs;
    }

    /**
     * Idles 100 ms after the click so any work the click posts has run before the test checks.
     */
    private void click(int id) {
        view(id).performClick();
        idle(100);
    }

    /**
     * Switching without smooth scroll lands on the page at once, and the idle lets the page change
     * settle.
     */
    private void page(int item) {
        ((ViewPager) view(R.id.viewPager)).setCurrentItem(item, false);
        idle(100);
    }

    private void shutter() {
        ((SnapTabLayout) view(R.id.tabLayout)).getSmallCenterButton().performClick();
    }

    private void countPictures() {
        ((CameraView) view(R.id.cameraView)).addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                pictures++;
            }
        });
    }

    /**
     * Lists only .jpg names; list returns null for a missing folder, and that becomes an empty
     * array so lengths can still be compared.
     */
    private static String[] photos(File dir) {
        String[] names = dir.list((d, name) -> name.endsWith(".jpg"));
        return names == null ? new String[0] : names;
    }

    /**
     * Returns the folder button whose text is the given display name among the folder list rows,
     * or null when no row has it.
     */
    private Button folderButton(String name) {
        LinearLayout list = (LinearLayout) view(R.id.llFolderList);
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = list.getChildAt(i).findViewById(R.id.btFolderSelection);
            if (button.getText().toString().equals(name)) return button;
        }
        return null;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the name into the new-folder dialog, then presses the given button.
     */
    private void answerDialog(String name, int button) {
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.etNewFolderName)).setText(name);
        dialog.getButton(button).performClick();
        idle(100);
    }

    @Test
    public void shutterTakesAPhotoIntoTheCurrentFolder() {
        start();
        countPictures();
        shutter();
        // The first tap shows the capture effect; the second comes while that capture is still
        // paused, so it adds no photo and pictures ends at 1.
        assertEquals(View.VISIBLE, view(R.id.flCaptureEffect).getVisibility());
        shutter();
        waitFor(() -> photos(storageDir()).length == 1);
        // File names are QCC, then six to eight digits, then three underscore-separated numbers of
        // one or two digits, then .jpg.
        assertTrue(photos(storageDir())[0].matches("QCC\\d{6,8}_\\d{1,2}_\\d{1,2}_\\d{1,2}\\.jpg"));
        assertTrue(new File(storageDir(), photos(storageDir())[0]).length() > 0);
        ImageView result = (ImageView) view(R.id.ivPhotoResult);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertNotNull(result.getDrawable());
        assertEquals(1, pictures);
        waitFor(() -> view(R.id.flCaptureEffect).getVisibility() == View.GONE);
        waitFor(() -> result.getVisibility() == View.GONE);

        // Deleting the photo lets the next check expect a single file again; the third tap waits
        // for paused to clear, which CameraFragmentEffect does after a 1000 ms delay.
        new File(storageDir(), photos(storageDir())[0]).delete();
        waitFor(() -> !activity.fragmentHolder.mainFragment.paused);
        shutter();
        waitFor(() -> photos(storageDir()).length == 1);
        assertEquals(2, pictures);
    }

    @Test
    public void shutterOnAnotherPageDoesNothing() {
        start();
        countPictures();
        // On page 0 the shutter neither captures nor sets paused.
        page(0);
        shutter();
        idle(100);
        assertEquals(0, pictures);
        assertFalse(activity.fragmentHolder.mainFragment.paused);
    }

    @Test
    public void folderListPicksTheSaveFolder() {
        new File(storageDir(), "My_Trip").mkdirs();
        start();
        CameraFragment camera = activity.fragmentHolder.mainFragment;
        click(R.id.ivOpenAndCloseFolderList);
        // Opening the list makes the toggle fully opaque, shows the list and hides the zoom
        // slider; closing sets the toggle to 0.5 and hides the list again.
        assertEquals(1f, view(R.id.ivOpenAndCloseFolderList).getAlpha(), 0f);
        assertEquals(View.VISIBLE, view(R.id.llFolderListParent).getVisibility());
        assertEquals(View.GONE, view(R.id.dsZoomCamera).getVisibility());
        // There are two buttons: the root folder, shown as "Quick category camera", and My_Trip,
        // shown as "My Trip".
        assertEquals(2, ((LinearLayout) view(R.id.llFolderList)).getChildCount());
        Button root = folderButton("Quick category camera");
        Button trip = folderButton("My Trip");
        // The selected folder's button has an orange background and blue text; the other buttons
        // have a blue background.
        assertEquals(camera.orangeColor, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(camera.blueColor, root.getCurrentTextColor());
        assertEquals(camera.blueColor, ((ColorDrawable) trip.getBackground()).getColor());

        // Choosing My Trip swaps the colors, updates the hint and stores the folder form
        // "My_Trip", and the next photo lands in that folder.
        trip.performClick();
        assertEquals(camera.orangeColor, ((ColorDrawable) trip.getBackground()).getColor());
        assertEquals(camera.blueColor, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals("Save to: My Trip", ((TextView) view(R.id.tvSaveFolderHint)).getText().toString());
        assertEquals("My_Trip", prefs().getString("selectedSaveFolder", null));
        shutter();
        waitFor(() -> photos(new File(storageDir(), "My_Trip")).length == 1);

        click(R.id.ivOpenAndCloseFolderList);
        assertEquals(0.5f, view(R.id.ivOpenAndCloseFolderList).getAlpha(), 0f);
        assertEquals(View.GONE, view(R.id.llFolderListParent).getVisibility());
    }

    @Test
    public void resumeFallsBackToTheRootFolderAndRereadsTheGrid() {
        File kept = new File(storageDir(), "Kept");
        kept.mkdirs();
        // Grid values map to lines: 0 is off, 1 is 3x3 and 2 is 4x4.
        prefs().edit().putString("selectedSaveFolder", "Kept").putInt("cameraGrid", 2).commit();
        start();
        CameraView cameraView = (CameraView) view(R.id.cameraView);
        assertEquals("Kept", AppState.currentFolder);
        assertEquals(Grid.DRAW_4X4, cameraView.getGrid());
        // Leaving the camera page and coming back runs the resume path: the deleted saved folder
        // falls back to the root, stored as the empty name, and the grid preference is read again.
        page(0);
        kept.delete();
        prefs().edit().putInt("cameraGrid", 0).commit();
        page(1);
        assertEquals("", AppState.currentFolder);
        assertEquals("", prefs().getString("selectedSaveFolder", null));
        assertEquals("Save to: Quick category camera", ((TextView) view(R.id.tvSaveFolderHint)).getText().toString());
        assertEquals(Grid.OFF, cameraView.getGrid());

        // Choosing the root keeps the current folder at the empty name.
        folderButton("Quick category camera").performClick();
        assertEquals("", AppState.currentFolder);
    }

    @Test
    public void createFolderFromTheCameraPage() {
        start();
        click(R.id.ivCreateNewFolder);
        // "New Place" is created on disk as New_Place and listed under its display name.
        answerDialog("New Place", DialogInterface.BUTTON_POSITIVE);
        assertTrue(new File(storageDir(), "New_Place").isDirectory());
        assertNotNull(folderButton("New Place"));
    }

    @Test
    public void createFolderRefusesAnExistingNameAndCancelCreatesNothing() {
        new File(storageDir(), "Old").mkdirs();
        start();
        click(R.id.ivCreateNewFolder);
        AlertDialog first = dialog();
        // An existing name shows a toast, and a new dialog replaces the first and stays open, so
        // the user can type another name.
        answerDialog("Old", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Folder Already Exist", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());

        // Cancelling creates no folder and adds no button.
        answerDialog("Other", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(storageDir(), "Other").exists());
        assertNull(folderButton("Other"));
    }

    @Test
    public void cameraControlsSetFlashFacingZoomAndGrid() {
        // Turning folder options off hides the list toggle and the list and leaves the zoom slider
        // visible.
        prefs().edit().putInt("cameraGrid", 1).putBoolean("showFolderOptionInCamera", false).commit();
        start();
        CameraView cameraView = (CameraView) view(R.id.cameraView);
        ImageView flash = (ImageView) view(R.id.ivCameraFlash);
        assertEquals(Grid.DRAW_3X3, cameraView.getGrid());
        assertEquals(View.GONE, view(R.id.ivOpenAndCloseFolderList).getVisibility());
        assertEquals(View.GONE, view(R.id.llFolderListParent).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.dsZoomCamera).getVisibility());

        // Each flash tap flips the icon, the stored cameraFlash value and the camera's flash mode
        // together.
        click(R.id.ivCameraFlash);
        assertEquals(R.drawable.belravio_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertTrue(prefs().getBoolean("cameraFlash", false));
        assertEquals(Flash.ON, cameraView.getFlash());
        click(R.id.ivCameraFlash);
        assertEquals(R.drawable.belravio_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertFalse(prefs().getBoolean("cameraFlash", true));
        assertEquals(Flash.OFF, cameraView.getFlash());

        // Switching to the front camera hides the flash button, and switching back shows it again.
        click(R.id.ivCameraFacing);
        assertEquals(Facing.FRONT, cameraView.getFacing());
        assertEquals(View.GONE, flash.getVisibility());
        click(R.id.ivCameraFacing);
        assertEquals(Facing.BACK, cameraView.getFacing());
        assertEquals(View.VISIBLE, flash.getVisibility());

        View slider = view(R.id.dsZoomCamera);
        long now = SystemClock.uptimeMillis();
        // A touch at half the slider's width gives zoom 0.5, within 0.01.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        assertEquals(0.5f, cameraView.getZoom(), 0.01f);
    }
}
