/*
 * Handles a tap on one folder button in the camera screen's folder row. It resets every button in
 * the fragment's dynamicSaveFolders to the unselected colours and highlights the tapped one. It
 * then stores the folder in AppState and in preferences and rewrites the save-hint label. The root
 * folder name is turned into the empty string before it is stored, while the hint still shows the
 * root name.
 */
package app.camera.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ViewIds;
import app.util.AppPreferences;

import file.model.AppState;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

public final class FolderClickListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final String folderName;

    public FolderClickListener(CameraFragment fragment, String folderName, String ref, int index) {
        this.fragment = fragment;
        this.folderName = folderName;
    }

    @Override
    public final void onClick(View it) {
        int i = 0;
        it.startAnimation(AppState.fadeAnimation);
        int size = this.fragment.dynamicSaveFolders.size();
        // Every button is reset first, so only the tapped one ends up highlighted, whatever was
        // selected before.
        while (i < size) {
            ((Button) this.fragment.dynamicSaveFolders.get(i).findViewById(ViewIds.btFolderSelection)).setBackgroundColor(this.fragment.blueColor);
            ((Button) this.fragment.dynamicSaveFolders.get(i).findViewById(ViewIds.btFolderSelection)).setTextColor(this.fragment.greyColor);
            i = i + 1;
        }
        // folderName is converted with toFolderName before it is compared with the root name
        // below.
        AppState.setCurrentFolder(FileUtils.Companion.toFolderName(this.folderName));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ((Button) it.findViewById(ViewIds.btFolderSelection)).setBackgroundColor(this.fragment.orangeColor);
        ((Button) it.findViewById(ViewIds.btFolderSelection)).setTextColor(this.fragment.blueColor);
        String hintFolder = "Quick_category_camera";
        // The root folder is stored as the empty string in AppState and preferences. hintFolder
        // keeps the literal name for the hint text.
        if (Intrinsics.areEqual(AppState.currentFolder, hintFolder)) {
            AppState.setCurrentFolder("");
        }
        String folder = AppState.currentFolder;
        AppPreferences appPreferences = this.fragment.preferences;
        if (appPreferences != null) {
            appPreferences.setSelectedSaveFolder(folder);
            // For the root, stored as the empty string, hintFolder keeps the root name so the hint
            // never shows an empty name. Tapping a folder named Receipts gives "Save to: "
            // followed by the display name of Receipts.
            if (!Intrinsics.areEqual(folder, "")) {
                hintFolder = folder;
            }
            TextView tvSaveFolderHint = (TextView) this.fragment.findCachedView(ViewIds.tvSaveFolderHint);
            Intrinsics.checkNotNullExpressionValue(tvSaveFolderHint, "tvSaveFolderHint");
            StringBuilder sb = new StringBuilder();
            sb.append("Save to: ");
            sb.append(FileUtils.Companion.getDisplayName(hintFolder));
            tvSaveFolderHint.setText(sb.toString());
            return;
        }
        // Reached only when preferences is still null, so the fragment must set it before any
        // folder is tapped.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }
}
