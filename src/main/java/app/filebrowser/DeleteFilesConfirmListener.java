/*
 * When a dialog button is pressed, deletes each selected entry from disk through FolderActions and
 * then reloads the folder listing.
 */
package app.filebrowser;

import android.content.DialogInterface;

import app.files.model.FilesModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DeleteFilesConfirmListener implements DialogInterface.OnClickListener {
    public final FolderActions manager;
    public final List<Integer> selectedPositions;
    public final List<FilesModel> files;
    public final String folderPath;

    public DeleteFilesConfirmListener(FolderActions manager, List<Integer> selectedPositions, List<FilesModel> files, String folderPath) {
        this.manager = manager;
        this.selectedPositions = selectedPositions;
        this.files = files;
        this.folderPath = folderPath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Positions index into the files list captured at construction, so they must still match
        // it; an empty selection deletes nothing and reloads nothing.
        Iterator<Integer> iterator = this.selectedPositions.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            this.manager.deleteRecursively(new File(this.files.get(index).filePath));
            // The reload runs after each deletion, once per selected entry, not once at the end.
            this.manager.loadFileList(this.folderPath);
        }
    }
}
