/*
 * Checks the settings page reached by the tab bar's start button, the folder manager and image
 * screens it leads to, and the permission requests made at start. Stored choices are seeded and
 * read back through the app's shared preferences file. AppTest's reset means each test starts with
 * an empty current folder and all four permissions granted, unless the test denies some before
 * start(). Permission requests are answered by replaying the activities the application started,
 * and the outcome is checked through log lines under one tag.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import app.filebrowser.GalleryFragment;
import com.belravio.quick.folder.camera.R;
import com.belravio.quick.folder.camera.ui.c_gallery_fragment.ImageDetails;
import com.belravio.quick.folder.camera.ui.d_directory_manager.DirectoryManagerActivity;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fridayof1995.tabanimation.SnapTabLayout;
import file.model.AppState;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTest;

/** The settings page, folder manager, image screen and permission requests (issue 11). */
public class SettingsJobsTest extends AppTest {

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Opens the preferences file that the app uses, named after the package, in private mode
        // (0), so tests can seed values before start() and read what the page stored.
        return app.getSharedPreferences(app.getPackageName() + ".PREFERENCE_FILE_SETTINGS", 0);
    }

    private SettingsFragment openSettings() {
        start();
        ((SnapTabLayout) activity.findViewById(R.id.tabLayout)).getStartButton().performClick();
        // Item 0 of the pager is the settings page; the code waits until it is resumed because the
        // page does not store a folder choice before then, as the test at 441 shows.
        SettingsFragment settings = (SettingsFragment) activity.pagerAdapter.getItem(0);
        waitFor(settings::isResumed);
        return settings;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void select(SettingsFragment settings, int spinnerId, int position) {
        ((Spinner) settings.requireView().findViewById(spinnerId)).setSelection(position);
        // Idles so that the spinner's selection listener runs before the caller reads the stored
        // values.
        idle(100);
    }

    @Test
    public void settingsPageShowsAndStoresTheChoices() {
        new File(storageDir(), "My_trips").mkdirs();
        // Seeds grid index 2, the folder option off and My_trips as the save folder; the page must
        // show index 2 as "4x4", list the default folder first, and turn underscores into spaces.
        prefs().edit().putInt("cameraGrid", 2).putBoolean("showFolderOptionInCamera", false)
                .putString("selectedSaveFolder", "My_trips").commit();
        SettingsFragment settings = openSettings();
        View page = settings.requireView();
        Spinner grid = page.findViewById(R.id.spCameraGrid);
        Spinner folders = page.findViewById(R.id.spSettingFolderList);
        SwitchCompat folderOption = page.findViewById(R.id.swShowFolderOptions);
        assertEquals("4x4", grid.getSelectedItem());
        assertFalse(folderOption.isChecked());
        assertEquals(Arrays.asList("Quick category camera", "My trips"), settings.folderNames);
        assertEquals("My trips", folders.getSelectedItem());

        // Grid index 1 is stored as the int 1, the switch stores true, and folder position 0, the
        // default folder, stores an empty string both in AppState and in the preferences.
        select(settings, R.id.spCameraGrid, 1);
        folderOption.performClick();
        select(settings, R.id.spSettingFolderList, 0);
        assertEquals(1, prefs().getInt("cameraGrid", -1));
        assertTrue(prefs().getBoolean("showFolderOptionInCamera", false));
        assertEquals("", AppState.currentFolder);
        assertEquals("", prefs().getString("selectedSaveFolder", null));
    }

    @Test
    public void addNewFolderRejectsAnExistingNameThenListsTheNewFolder() {
        new File(storageDir(), "My_trips").mkdirs();
        SettingsFragment settings = openSettings();
        select(settings, R.id.spSettingFolderList, 1);
        settings.requireView().findViewById(R.id.btSettingAddNewFolder).performClick();
        AlertDialog first = dialog();
        ((EditText) first.findViewById(R.id.etNewFolderName)).setText("My trips");
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("Folder Already Exist", ShadowToast.getTextOfLatestToast());
        AlertDialog second = dialog();
        assertTrue(second != first && second.isShowing());
        ((EditText) second.findViewById(R.id.etNewFolderName)).setText("Beach days");
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(new File(storageDir(), "Beach_days").isDirectory());
        Spinner folders = settings.requireView().findViewById(R.id.spSettingFolderList);
        // The spinner now holds the default folder, Beach days and My trips, with the new folder
        // at index 1, while My trips stays selected and stored as My_trips.
        assertEquals(3, folders.getAdapter().getCount());
        assertEquals("Beach days", folders.getAdapter().getItem(1));
        assertEquals("My trips", folders.getSelectedItem());
        assertEquals("My_trips", prefs().getString("selectedSaveFolder", null));
    }

    @Test
    public void folderChoiceIsIgnoredWhileThePageIsNotResumed() {
        new File(storageDir(), "My_trips").mkdirs();
        // start() alone leaves the pager on another page, so the settings page exists but is not
        // resumed; the spinner moves, but nothing is stored.
        start();
        SettingsFragment settings = (SettingsFragment) activity.pagerAdapter.getItem(0);
        assertFalse(settings.isResumed());
        select(settings, R.id.spSettingFolderList, 1);
        assertEquals("My trips", ((Spinner) settings.requireView().findViewById(R.id.spSettingFolderList)).getSelectedItem());
        assertEquals("", AppState.currentFolder);
        assertEquals("", prefs().getString("selectedSaveFolder", ""));
    }

    @Test
    public void guidesAndAboutOpenTheirDialogs() {
        View page = openSettings().requireView();
        page.findViewById(R.id.btFolderManagementGuide).performClick();
        assertEquals("Folder Guide", title(dialog()));
        page.findViewById(R.id.btCameraGuide).performClick();
        AlertDialog guide = dialog();
        assertEquals("Camera Guide", title(guide));
        assertEquals("Close", guide.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(guide.isShowing());

        // The about dialog loads a bundled asset page, and its neutral button starts an
        // ACTION_VIEW intent for the privacy policy page.
        page.findViewById(R.id.btAbutUs).performClick();
        AlertDialog about = dialog();
        assertEquals("About", title(about));
        WebView web = about.findViewById(R.id.aboutWebView);
        assertEquals("file:///android_asset/about.html", shadowOf(web).getLastLoadedUrl());
        Button policy = about.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Privacy Policy", policy.getText().toString());
        policy.performClick();
        idle(100);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/pp-tc/privacy-policy.html", view.getDataString());
    }

    @Test
    public void manageFoldersOpensTheFolderBrowser() {
        new File(storageDir(), "My_trips").mkdirs();
        openSettings().requireView().findViewById(R.id.btSettingManageFolder).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectoryManagerActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, the folder manager hosts a GalleryFragment whose grid
        // holds one entry for a storage folder that contains only My_trips; its home button
        // finishes the activity.
        DirectoryManagerActivity manager = Robolectric.buildActivity(DirectoryManagerActivity.class, intent).setup().get();
        assertTrue(manager.getSupportFragmentManager().findFragmentById(R.id.galleryFragment) instanceof GalleryFragment);
        GridView grid = manager.findViewById(R.id.gvImageGallery);
        waitFor(() -> grid.getAdapter() != null);
        assertTrue(grid.isShown());
        assertEquals(1, grid.getAdapter().getCount());
        ActionBar bar = manager.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("", bar.getTitle().toString());
        shadowOf(manager).clickMenuItem(android.R.id.home);
        assertTrue(manager.isFinishing());
    }

    @Test
    public void imageScreenShowsThePhotoAndTogglesItsBars() throws Exception {
        storageDir().mkdirs();
        File photo = new File(storageDir(), "photo_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetails.class)
                .putExtra("filename", "photo_1.jpg").putExtra("filepath", photo.getPath());
        // The 40 by 30 photo is named and located through the filename and filepath extras; the
        // wait on source width 40 confirms it was decoded.
        ImageDetails screen = Robolectric.buildActivity(ImageDetails.class, intent).setup().get();
        SubsamplingScaleImageView image = screen.findViewById(R.id.viewImage);
        waitFor(() -> image.getSWidth() == 40);
        assertEquals("photo_1.jpg", ((TextView) screen.findViewById(R.id.tvFileName)).getText().toString());
        View bar = screen.findViewById(R.id.clFilenameLayout);
        View back = screen.findViewById(R.id.ibBackButton);
        // Each tap on the image toggles the file-name bar and the back button between gone and
        // visible.
        image.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        image.performClick();
        assertTrue(bar.getVisibility() == View.VISIBLE && back.getVisibility() == View.VISIBLE);
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The four permissions the app needs, in the order of the groups asked for at start: camera,
     * microphone, then storage.
     */
    private static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Answers each permission activity started, with the given result; returns the permissions each asked for. */
    private static Set<List<String>> answerRequests(int result) {
        Application app = RuntimeEnvironment.getApplication();
        Set<List<String>> asked = new HashSet<>();
        // Takes every activity started on the application and answers only those for the
        // permission helper activity. When the result is a grant, it is recorded in the shadow
        // before the result is delivered, so later checks see it; the same result is given for
        // every permission in the request, and the helper must finish.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(UtilsTransActivity.class.getName())) continue;
            UtilsTransActivity ask = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
            asked.add(Arrays.asList(request.requestedPermissions));
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, result);
            ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            assertTrue(ask.isFinishing());
        }
        return asked;
    }

    private static boolean logged(String message) {
        // True when any line under the app's log tag has exactly this message.
        return ShadowLog.getLogsForTag("QuickCategoryCamera").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void startAsksForEachUngrantedGroupAndReportsTheGrant() {
        // With all four denied, start must make three separate requests, for camera, for audio,
        // and for read and write storage together, and log a grant line for each group.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ALL);
        start();
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList(ALL[0]), Arrays.asList(ALL[1]), Arrays.asList(ALL[2], ALL[3]))),
                answerRequests(PackageManager.PERMISSION_GRANTED));
        for (String group : new String[] {"CAMERA", "MICROPHONE", "STORAGE"}) {
            assertTrue(group, logged("permission " + group + " granted: true"));
        }
    }

    @Test
    public void onlyTheUngrantedPermissionIsAskedAndADenialIsReported() {
        // Only the denied storage write permission is requested, not its granted read partner, and
        // the denial is logged for the STORAGE group.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        assertEquals(Collections.singleton(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                answerRequests(PackageManager.PERMISSION_DENIED));
        assertTrue(logged("permission STORAGE granted: false"));
    }

    @Test
    public void withAllGrantedNothingIsAsked() {
        // With everything granted, no request activity is started and no grant line is logged.
        start();
        assertEquals(Collections.emptySet(), answerRequests(PackageManager.PERMISSION_GRANTED));
        assertFalse(logged("permission CAMERA granted: true"));
    }
}
