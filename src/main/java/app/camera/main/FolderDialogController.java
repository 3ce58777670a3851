/*
 * Shows the dialog for creating a new folder and tells its FolderListener when the folder list has
 * changed. showAddFolderDialog inflates the dialog layout and wires the Save and Cancel buttons.
 * Save either creates the folder and calls refreshFolders, or, when the name already exists, shows
 * a toast and opens a new dialog so the user can try again.
 */
package app.camera.main;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ViewIds;

import com.belravio.quick.folder.camera.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

public final class FolderDialogController {
    public CoroutineScope scope;
    public final FolderListener view;

    public FolderDialogController(FolderListener view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final void showAddFolderDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new view is inflated for each dialog. The Save listener reads the typed name from this
        // same view.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_folder, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Create New Folder");
        builder.setView(dialogView);
        DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
                EditText etNewFolderName = (EditText) dialogView.findViewById(ViewIds.etNewFolderName);
                Intrinsics.checkNotNullExpressionValue(etNewFolderName, "dialogView.etNewFolderName");
                // An existing name does not end the flow. A toast is shown and this method opens a
                // new dialog, while the current one closes on the button press.
                if (FileUtils.Companion.folderExists(context, etNewFolderName.getText().toString())) {
                    FileUtils.Companion.showToast(context, "Folder Already Exist", Toast.LENGTH_LONG);
                    FolderDialogController.this.showAddFolderDialog(context);
                    return;
                }
                FileUtils.Companion.createFolder(context, etNewFolderName.getText().toString());
                // The listener is told to reload its folder list only after the folder has been
                // created.
                FolderDialogController.this.view.refreshFolders();
            }
        };
        builder.setPositiveButton("Save", saveListener);
        // Cancel only dismisses the dialog, which closes by itself after any button is pressed.
        NoOpClickListener cancelListener = NoOpClickListener.INSTANCE;
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }
}
