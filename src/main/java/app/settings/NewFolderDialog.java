package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import app.quick.folder.camera.core.ViewIds;

import c.c.a.b.f_2;

import com.belravio.quick.folder.camera.R;

import h.b.k.g_2;

import m.k.b.h_2;

/**
 * Shows dialog for creating new folder.
 */
public final class NewFolderDialog {

    public final FolderCallback view;

    public NewFolderDialog(FolderCallback view) {
        h_2.e(view, "view");
        this.view = view;
    }

    /**
     * Creates and shows dialog which allow to create new folder.
     */
    public final void showCreateFolderDialog(final Context context) {
        h_2.e(context, "context");
        // The Save listener reads the name from this same inflated view, so each dialog instance
        // checks only its own input.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_folder, null);
        g_2.a dialogBuilder = new g_2.a(context);
        dialogBuilder.a.f = "Create New Folder";
        dialogBuilder.c(dialogView);
        AlertController.b params = dialogBuilder.a;
        params.i = "Save";
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // An existing name is rejected and the dialog is shown again
                if (f_2.f_3.j(context, ((EditText)dialogView.findViewById(ViewIds.etNewFolderName)).getText().toString())) {
                    f_2.f_3.J(context, "Folder Already Exist", 1);
                    // A rejected name opens a new dialog with a freshly inflated field, and the
                    // callback is not notified.
                    showCreateFolderDialog(context);
                }  else {
                    f_2.f_3.C(context, ((EditText)dialogView.findViewById(ViewIds.etNewFolderName)).getText().toString());
                    // The callback runs only after the folder call on the accepted branch. A name
                    // reported as existing never reaches it.
                    view.onFolderCreated();
                }
            }
        };
        params.k = "Cancel";
        // Cancel only closes the dialog, and nothing is reported to the callback.
        params.l = CancelClickListener.INSTANCE;
        dialogBuilder.a().show();
    }
}
