/*
 * Builds and shows a dialog that asks for a folder name and, on Save, creates the folder through
 * FileUtils unless a folder with that name already exists, then tells the FolderCallback. A
 * duplicate name shows a long toast and calls showCreateFolderDialog again, so the user can retry
 * as often as needed. Cancel only closes the dialog.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ViewIds;

import com.belravio.quick.folder.camera.R;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

/**
 * Shows dialog for creating new folder.
 */
public final class NewFolderDialog {

    /**
     * Gets onFolderCreated only after createFolder has run, never on a duplicate name or on
     * Cancel.
     */
    public final FolderCallback view;

    public NewFolderDialog(FolderCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Creates and shows dialog which allow to create new folder.
     */
    public final void showCreateFolderDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new view is inflated on each call, so a dialog reopened after a duplicate name starts
        // with an empty field.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_folder, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Create New Folder");
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // An existing name is rejected and the dialog is shown again
                if (FileUtils.Companion.folderExists(context, ((EditText)dialogView.findViewById(ViewIds.etNewFolderName)).getText().toString())) {
                    FileUtils.Companion.showToast(context, "Folder Already Exist", Toast.LENGTH_LONG);
                    showCreateFolderDialog(context);
                }  else {
                    // The name is read from the EditText again here, at click time, and the
                    // callback runs only after the folder is created.
                    FileUtils.Companion.createFolder(context, ((EditText)dialogView.findViewById(ViewIds.etNewFolderName)).getText().toString());
                    view.onFolderCreated();
                }
            }
        });
        dialogBuilder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
        dialogBuilder.create().show();
    }
}
