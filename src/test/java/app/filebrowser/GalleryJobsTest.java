/*
 * Drives the gallery tab of the main activity end to end. Each test builds a small tree of folders
 * and JPEGs in the storage folder, opens the tab, and then taps, long-presses, checks boxes and
 * answers dialogs. It asserts on the grid's row names, the header, which option bars are shown and
 * the files on disk. The helpers share the grid field set by open(), so open() must run before any
 * helper that reads it. settle() waits out the loading animation after each step that reloads the
 * listing, and the dialog helpers act on whichever dialog was shown last.
 */
package app.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.belravio.quick.folder.camera.R;
import com.fridayof1995.tabanimation.SnapTabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTest;

public class GalleryJobsTest extends AppTest {
    /**
     * Expected root rows, each followed by a comma as names() builds them: the folders b dir and m
     * dir first, then the images a.jpg and z.jpg, with the underscores of the folder names shown
     * as spaces.
     */
    private static final String ROOT_LISTING = "b dir,m dir,a.jpg,z.jpg,";
    private GridView grid;

    @Before
    public void makeFiles() throws IOException {
        // Runs after AppTest's reset and builds one empty folder, one folder holding one image,
        // and two root images, all 4 by 4 pixels, so a decoded width of 4 proves that a moved or
        // copied file is still the picture.
        new File(storageDir(), "b_dir").mkdirs();
        jpeg("m_dir/x.jpg", 4);
        jpeg("z.jpg", 4);
        jpeg("a.jpg", 4);
    }

    private static File file(String path) {
        return new File(storageDir(), path);
    }

    private static void jpeg(String path, int size) throws IOException {
        // Parent folders are made first so that nested paths such as m_dir/x.jpg can be written.
        file(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(path))) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Presses the tab bar's end button to reach the gallery page and keeps its grid for the
     * helpers below, then waits for the first listing.
     */
    private void open() {
        start();
        ((SnapTabLayout) activity.findViewById(R.id.tabLayout)).getEndButton().performClick();
        grid = activity.findViewById(R.id.gvImageGallery);
        settle();
    }

    /**
     * Idles, waits until the loading animation is gone, then idles again so the new rows are laid
     * out before names() or box() read them.
     */
    private void settle() {
        idle(10);
        waitFor(() -> activity.findViewById(R.id.ivLoadingAnimation).getVisibility() == View.GONE);
        idle(100);
    }

    /**
     * Only children currently attached to the grid are read, not the whole adapter; an empty grid
     * gives an empty string and two rows give, for example, "a.jpg,z.jpg,".
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.tvFileName)).getText()).append(',');
        }
        return names.toString();
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.tvCurrentFolder)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    private void tap(int position) {
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    private void longPress(int position) {
        // Calls the long-click listener directly instead of sending touch events, then idles so
        // the selection bar and check boxes can update.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, 0);
        idle(100);
    }

    private CheckBox box(int position) {
        return grid.getChildAt(position).findViewById(R.id.cbFile);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    private static AlertDialog dialog() {
        // Cast of the latest dialog; callers must only use this after an action that shows an
        // AlertDialog, not the image viewer.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(int button) {
        dialog().getButton(button).performClick();
        settle();
    }

    /**
     * Opens the copy or move dialog with the given button, picks the target by its position in the
     * folder spinner, and confirms; in the tests below, position 0 lands in b_dir and position 1
     * in m_dir.
     */
    private void copyOrMoveTo(int button, int folder) {
        click(button);
        ((Spinner) dialog().findViewById(R.id.spFolderList)).setSelection(folder);
        idle(100);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    private void rename(String name) {
        ((EditText) dialog().findViewById(R.id.etFolderNewName)).setText(name);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Depth-first search that returns the first view of the given type, the view itself included,
     * or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void browseListsFoldersThenImagesAndOpensAFolder() {
        open();
        assertEquals(ROOT_LISTING, names());
        assertEquals("Quick_category_camera", header());
        assertFalse(shown(R.id.tvBackButton));

        tap(1);
        // The second tap and the long press come before the m dir listing has loaded; the long
        // press must not be consumed, and the listing after settle shows that m dir, not b dir,
        // was opened.
        tap(0);
        assertFalse(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0));
        settle();
        assertEquals("x.jpg,", names());
        assertEquals("Quick_category_camera/m_dir", header());
        assertTrue(shown(R.id.tvBackButton));

        click(R.id.tvBackButton);
        settle();
        assertEquals(ROOT_LISTING, names());
        assertEquals("Quick_category_camera", header());
        assertFalse(shown(R.id.tvBackButton));
    }

    @Test
    public void imageTapOpensTheViewerWhoseShareSendsTheShownImage() {
        open();
        // Position 2 is a.jpg; the viewer's caption shows the full path of the image on screen.
        tap(2);
        idle(100);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        TextView caption = viewer.findViewById(R.id.tvOverlayDescription);
        assertEquals(storageDir() + "/a.jpg", caption.getText().toString());

        // Moving the pager to page 1 shows z.jpg, the next image in grid order, so sharing must
        // send that page's file rather than the one tapped.
        find(viewer.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        idle(100);
        assertEquals(storageDir() + "/z.jpg", caption.getText().toString());

        viewer.findViewById(R.id.ibOverlayShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file("z.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moveAndCopyWriteTheCheckedImagesIntoTheChosenFolder() {
        open();
        tap(1);
        settle();
        // Inside m dir, long-pressing x.jpg starts file selection with that image checked.
        longPress(0);
        assertTrue(shown(R.id.llSelectionFileOption));
        copyOrMoveTo(R.id.tvMoveSelectionFile, 0);
        assertEquals("x.jpg,", names());
        assertFalse(file("m_dir/x.jpg").exists());
        assertEquals(4, BitmapFactory.decodeFile(file("b_dir/x.jpg").getPath()).getWidth());

        click(R.id.tvBackButton);
        settle();
        // Back at the root, a.jpg (position 2) is checked by the long press and z.jpg by its box;
        // copying them into m_dir must leave both originals in place.
        longPress(2);
        box(3).performClick();
        copyOrMoveTo(R.id.tvCopySelectionFile, 1);
        assertTrue(file("a.jpg").exists() && file("z.jpg").exists() && file("m_dir/a.jpg").exists());
        assertEquals(4, BitmapFactory.decodeFile(file("m_dir/z.jpg").getPath()).getWidth());
    }

    @Test
    public void aReusedRowShowsItsOwnCheck() throws IOException {
        // Twenty extra 1 pixel images make the listing longer than the screen, so scrolling to
        // rows 6 and 12 can reuse the row views that showed the checked a.jpg and z.jpg; every row
        // then visible must be unchecked, and after scrolling back the checks appear only on
        // positions 2 and 3.
        for (int i = 10; i < 30; i++) jpeg("p" + i + ".jpg", 1);
        open();
        longPress(2);
        box(3).performClick();
        grid.setSelection(6);
        idle(100);
        grid.setSelection(12);
        idle(100);
        for (int i = 0; i < grid.getChildCount(); i++) assertFalse(box(i).isChecked());
        grid.setSelection(0);
        idle(100);
        assertTrue(box(2).isChecked() && box(3).isChecked() && !box(4).isChecked());
    }

    @Test
    public void deleteRemovesTheCheckedImagesOnlyAfterRemove() {
        open();
        longPress(2);
        box(3).performClick();
        click(R.id.tvDeleteSelectionFile);
        // The negative button closes the confirmation and must leave both checked files on disk.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file("a.jpg").exists() && file("z.jpg").exists());

        click(R.id.tvDeleteSelectionFile);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file("a.jpg").exists() || file("z.jpg").exists());
    }

    @Test
    public void foldersAreRenamedAndDeletedWithTheirContent() {
        open();
        // A long press on a folder shows the folder bar instead of the file bar.
        longPress(1);
        assertTrue(shown(R.id.llSelectionFolderOption));
        assertFalse(shown(R.id.llSelectionFileOption));
        click(R.id.ivRenameFolderSelection);
        rename("Trip");
        // The renamed folder keeps its content, so Trip/x.jpg must exist.
        assertEquals("Trip,b dir,a.jpg,z.jpg,", names());
        assertTrue(file("Trip/x.jpg").exists());

        longPress(0);
        click(R.id.tvDeleteFolderSelection);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("b dir,a.jpg,z.jpg,", names());
        assertFalse(file("Trip").exists());
    }

    @Test
    public void aLongPressLetsOnlyItemsOfThePressedTypeBeChecked() {
        open();
        // A long press on an image checks it and hides the folder boxes; a second long press on
        // z.jpg starts over and clears a.jpg's check.
        longPress(2);
        box(3).performClick();
        assertTrue(box(2).isChecked() && box(3).isChecked() && !box(1).isShown());
        longPress(3);
        assertFalse(box(2).isChecked());

        // A long press on a folder switches to folder selection, showing the folder boxes and
        // hiding the image boxes and the file bar.
        longPress(1);
        assertTrue(box(1).isChecked() && box(0).isShown());
        assertFalse(box(2).isShown() || shown(R.id.llSelectionFileOption));

        click(R.id.ivCancelFolderSelection);
        assertFalse(box(1).isShown() || shown(R.id.llSelectionFolderOption));
    }

    @Test
    public void withNothingCheckedTheActionsOnlyToast() {
        open();
        longPress(2);
        // Clicking the box of the long-pressed item unchecks it, so the action finds nothing
        // checked, shows a toast and opens no dialog.
        box(2).performClick();
        click(R.id.tvCopySelectionFile);
        assertEquals("Please select one or more file first.", ShadowToast.getTextOfLatestToast());

        longPress(0);
        box(0).performClick();
        click(R.id.tvDeleteFolderSelection);
        assertEquals("Please select one or more folder first.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCopyOntoAnExistingNameGetsATimestampedName() throws IOException {
        // b_dir already holds a 2 pixel a.jpg. Copying the root a.jpg there keeps the existing
        // file (still width 2) and writes the copy under a new name. After sorting, a.jpg comes
        // before image_clean_camera_<digits>.jpg, so copied[1] is the new file.
        jpeg("b_dir/a.jpg", 2);
        open();
        longPress(2);
        copyOrMoveTo(R.id.tvCopySelectionFile, 0);
        String[] copied = file("b_dir").list();
        Arrays.sort(copied);
        assertEquals(2, copied.length);
        assertEquals(2, BitmapFactory.decodeFile(file("b_dir/a.jpg").getPath()).getWidth());
        assertTrue(copied[1], copied[1].matches("image_clean_camera_\\d+\\.jpg"));
    }

    @Test
    public void renameRefusesAnExistingNameAndSuffixesClashes() {
        // With Trip_1 present, the root rows are Trip 1, b dir, m dir, a.jpg and z.jpg, so the
        // long press on position 1 and the box at position 2 check b dir and m dir.
        file("Trip_1").mkdirs();
        open();
        longPress(1);
        box(2).performClick();
        click(R.id.ivRenameFolderSelection);
        AlertDialog first = dialog();
        // A name that is already taken gives a toast and a fresh dialog, prefilled with m dir, and
        // renames nothing.
        rename("Trip 1");
        assertEquals("Folder Already Exist", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, dialog());
        assertEquals("m dir", ((EditText) dialog().findViewById(R.id.etFolderNewName)).getText().toString());
        assertTrue(file("b_dir").exists());

        // Both checked folders take the new name in turn: b_dir becomes Trip, and m_dir, clashing
        // with the existing Trip_1, becomes Trip_1_1 with its content.
        rename("Trip");
        assertTrue(file("Trip").exists() && file("Trip_1_1/x.jpg").exists());
        assertFalse(file("b_dir").exists() || file("m_dir").exists());
    }
}
