/*
 * Settings screen for the camera. It covers the grid overlay, whether folder options appear in the
 * camera, the default save folder, creating and managing folders, guide and about dialogs, and ad
 * removal. onViewCreated creates preferences, the folder dialog and the dialog holders, fills both
 * spinners and wires each button to onClick, which acts according to the view clicked. Views are
 * found through findViewCached, which fills viewCache on first use. The folder spinner is rebuilt
 * on view creation, on every resume and after a folder is created, and its selections are saved
 * only while isResumed is true.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.ViewIds;
import app.ads.removal.AdsManager;
import app.ads.removal.SkuQueryHandler;
import app.dialogs.ContextHolder;
import app.dialogs.InflaterHolder;
import app.dialogs.PolicyClickListener;
import app.util.AppPreferences;

import com.belravio.quick.folder.camera.R;
import com.belravio.quick.folder.camera.ui.d_directory_manager.DirectoryManagerActivity;

import file.model.AppState;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

/**
 * Acts as the switch listener, as the click listener for all settings buttons, and as the
 * FolderCallback given to NewFolderDialog.
 */
public final class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, FolderCallback, View.OnClickListener {
    /**
     * Used by the remove-ads button and to record each resume. When it is null, onResume skips
     * recording, while the remove-ads click throws.
     */
    public AdsManager adsController;
    public ContextHolder aboutDialog;
    /**
     * Copy of AppState.currentFolder, refreshed on view creation, on resume and when a folder is
     * picked here. It is used to reselect the folder after a new one is created.
     */
    public String currentFolder = AppState.currentFolder;
    public InflaterHolder guideDialog;
    /**
     * The selected position is stored under cameraGrid: 0 for Off, 1 for 3x3 and 2 for 4x4.
     */
    public String[] gridOptions = {"Off", "3x3", "4x4"};
    /**
     * True between onResume and onPause. Folder spinner selections reported at other times are not saved.
     */
    public boolean isResumed;
    /**
     * Display names from getFolderNames. Spinner positions index into this list, and each entry is
     * converted with toFolderName before it is compared or saved.
     */
    public List<String> folderNames;
    public NewFolderDialog folderPresenter;
    public AppPreferences preferences;
    /**
     * Defaults to true, the same default used when reading preferences.
     */
    public boolean showFolderOptions = true;
    /**
     * Lazily created map from view id to View. Cleared in onDestroyView so views of a destroyed layout are not
     * returned.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Preferences must exist before anything below reads them. Since it is assigned here, the
        // null checks that follow pass.
        this.preferences = new AppPreferences(context);
        this.folderPresenter = new NewFolderDialog(this);
        Spinner spinner = (Spinner) findViewCached(ViewIds.spCameraGrid);
        Intrinsics.checkNotNullExpressionValue(spinner, "spCameraGrid");
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, this.gridOptions));
        AppPreferences appPreferences = this.preferences;
        if (appPreferences != null) {
            // Read straight from the shared preferences with true as the default, so folder
            // options are shown until the user turns them off.
            this.showFolderOptions = appPreferences.prefs.getBoolean("showFolderOptionInCamera", true);
            AppPreferences appPreferences2 = this.preferences;
            if (appPreferences2 != null) {
                spinner.setSelection(appPreferences2.getCameraGrid());
                SwitchCompat swShowFolderOptions = (SwitchCompat) findViewCached(ViewIds.swShowFolderOptions);
                Intrinsics.checkNotNullExpressionValue(swShowFolderOptions, "swShowFolderOptions");
                // The switch is checked before this fragment becomes its listener, so setting the
                // first state does not save it again.
                swShowFolderOptions.setChecked(this.showFolderOptions);
                this.aboutDialog = new ContextHolder(context);
                this.guideDialog = new InflaterHolder(context);
                ((SwitchCompat) findViewCached(ViewIds.swShowFolderOptions)).setOnCheckedChangeListener(this);
                findViewCached(ViewIds.btFolderManagementGuide).setOnClickListener(this);
                findViewCached(ViewIds.btSettingAddNewFolder).setOnClickListener(this);
                findViewCached(ViewIds.btSettingManageFolder).setOnClickListener(this);
                findViewCached(ViewIds.btCameraGuide).setOnClickListener(this);
                findViewCached(ViewIds.btRemoveAds).setOnClickListener(this);
                findViewCached(ViewIds.btAbutUs).setOnClickListener(this);
                Button btSettingManageFolder = (Button) findViewCached(ViewIds.btSettingManageFolder);
                Intrinsics.checkNotNullExpressionValue(btSettingManageFolder, "btSettingManageFolder");
                FileUtils.Companion.styleButton(btSettingManageFolder);
                // Captured so that onFolderCreated can reselect this folder after the list is
                // rebuilt.
                this.currentFolder = AppState.currentFolder;
                setupFolderSpinner(AppState.currentFolder);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                        AppPreferences appPreferences = SettingsFragment.this.preferences;
                        if (appPreferences != null) {
                            // Saves the spinner position directly as the grid value.
                            appPreferences.prefs.edit().putInt("cameraGrid", i).apply();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the folder-options switch is handled. Any other button reaching here is ignored.
        if (Intrinsics.areEqual(compoundButton, findViewCached(ViewIds.swShowFolderOptions))) {
            AppPreferences appPreferences = this.preferences;
            if (appPreferences != null) {
                appPreferences.prefs.edit().putBoolean("showFolderOptionInCamera", isChecked).apply();
                this.showFolderOptions = isChecked;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            v.startAnimation(AppState.fadeAnimation);
        }
        // Each branch compares the clicked view with a cached view. A view that matches no branch
        // gets only the fade animation.
        if (Intrinsics.areEqual(v, findViewCached(ViewIds.btFolderManagementGuide))) {
            InflaterHolder inflaterHolder = this.guideDialog;
            if (inflaterHolder != null) {
                View view = LayoutInflater.from(inflaterHolder.context).inflate(R.layout.dialog_folder_guide, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(inflaterHolder.context, R.style.BelravioAppDialogTheme_aboutUs);
                builder.setTitle("Folder Guide");
                builder.setView(view);
                // A null listener on Close means the button only dismisses the dialog.
                builder.setPositiveButton("Close", null);
                builder.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("guideDialog");
                throw null;
            }
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.btSettingAddNewFolder))) {
            NewFolderDialog newFolderDialog = this.folderPresenter;
            if (newFolderDialog != null) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // NewFolderDialog was given this fragment as its FolderCallback, so
                // onFolderCreated can rebuild the folder spinner.
                newFolderDialog.showCreateFolderDialog(context);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.btSettingManageFolder))) {
            Intent intent = new Intent(requireContext(), DirectoryManagerActivity.class);
            // Folder management opens in its own activity. When the user returns, onResume
            // rebuilds the folder spinner from a fresh list.
            startActivity(intent);
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.btRemoveAds))) {
            AdsManager adsManager = this.adsController;
            if (adsManager != null) {
                // Starts a product-details query through the billing object held by adsController.
                // SkuQueryHandler handles the reply.
                adsManager.billing.getSkuDetailsList(adsManager.activity, true, new SkuQueryHandler(adsManager, 2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adsAndIapController");
                throw null;
            }
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.btCameraGuide))) {
            InflaterHolder inflaterHolder = this.guideDialog;
            if (inflaterHolder != null) {
                View view = LayoutInflater.from(inflaterHolder.context).inflate(R.layout.dialog_camera_guide, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(inflaterHolder.context, R.style.BelravioAppDialogTheme_aboutUs);
                builder.setTitle("Camera Guide");
                builder.setView(view);
                builder.setPositiveButton("Close", null);
                builder.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("guideDialog");
                throw null;
            }
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.btAbutUs))) {
            ContextHolder contextHolder = this.aboutDialog;
            if (contextHolder != null) {
                View view = LayoutInflater.from(contextHolder.context).inflate(R.layout.dialog_about, null);
                ((WebView) view.findViewById(ViewIds.aboutWebView)).loadUrl("file:///android_asset/about.html");
                AlertDialog.Builder builder = new AlertDialog.Builder(contextHolder.context, R.style.BelravioAppDialogTheme_aboutUs);
                builder.setTitle("About");
                builder.setView(view);
                builder.setPositiveButton("Close", null);
                PolicyClickListener policyClickListener = new PolicyClickListener(contextHolder);
                // The Privacy Policy button is handled by PolicyClickListener, which gets the same
                // context holder.
                builder.setNeutralButton("Privacy Policy", policyClickListener);
                builder.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("aboutDialog");
            throw null;
        }
    }

    /**
     * Reloads the folder names, builds a new adapter and selects the entry whose folder name
     * equals folder. If several match, the last one is selected. If none match, the new adapter
     * leaves the first entry selected.
     */
    public final void setupFolderSpinner(String folder) {
        String propertyName = "fileNames";
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // folderNames is replaced on every call, so the listener below reads the list that backs
        // the current adapter.
        this.folderNames = FileUtils.Companion.getFolderNames(context);
        Spinner spinner = (Spinner) findViewCached(ViewIds.spSettingFolderList);
        Intrinsics.checkNotNullExpressionValue(spinner, "spSettingFolderList");
        List<String> list = this.folderNames;
        if (list != null) {
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list));
            List<String> list2 = this.folderNames;
            if (list2 != null) {
                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    List<String> list3 = this.folderNames;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                        throw null;
                    } else if (Intrinsics.areEqual(FileUtils.Companion.toFolderName(list3.get(i)), folder)) {
                        ((Spinner) findViewCached(ViewIds.spSettingFolderList)).setSelection(i);
                    }
                }
                // The listener is set after the selection. Each rebuild installs a new listener in
                // place of the old one.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                        // Ignored unless resumed, so selections reported outside onResume–onPause do not
                        // overwrite the saved folder.
                        if (SettingsFragment.this.isResumed) {
                            List<String> list = SettingsFragment.this.folderNames;
                            if (list != null) {
                                AppState.setCurrentFolder(FileUtils.Companion.toFolderName(list.get(i)));
                                // As on the camera screen, the root folder is stored as the empty
                                // string.
                                if (Intrinsics.areEqual(AppState.currentFolder, "Quick_category_camera")) {
                                    AppState.setCurrentFolder("");
                                }
                                // Keeping currentFolder in step lets onFolderCreated restore this
                                // choice after a rebuild.
                                SettingsFragment.this.currentFolder = AppState.currentFolder;
                                AppPreferences appPreferences = SettingsFragment.this.preferences;
                                if (appPreferences != null) {
                                    // The choice is saved in preferences as well as in AppState.
                                    appPreferences.setSelectedSaveFolder(AppState.currentFolder);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                                throw null;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        // Picks up a folder chosen on another screen while this one was paused.
        this.currentFolder = AppState.currentFolder;
        setupFolderSpinner(AppState.currentFolder);
        AdsManager adsManager = this.adsController;
        if (adsManager != null) {
            if (adsManager != null) {
                // Each resume is reported to the ads manager.
                adsManager.recordAction(10);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adsAndIapController");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views makes a recreated layout be looked up again instead of
        // returning views of the old one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Finds a view by id once and caches it. With no root view yet, it returns null without
     * caching. A null result from findViewById is stored, but a null entry reads as absent, so
     * that id is looked up again next time.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Rebuilds the list so the new folder appears, keeping the folder that is selected.
     */
    @Override
    public void onFolderCreated() {
        setupFolderSpinner(this.currentFolder);
    }
}
