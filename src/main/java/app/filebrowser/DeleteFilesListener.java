/*
 * When a dialog button is pressed, deletes each selected file or folder recursively through
 * FolderActions and refreshes the folder listing.
 */
package app.filebrowser;

import android.content.DialogInterface;

import app.files.model.FilesModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DeleteFilesListener implements DialogInterface.OnClickListener {
    public final FolderActions manager;
    public final List<Integer> selectedPositions;
    public final List<FilesModel> files;
    public final String folderPath;

    public DeleteFilesListener(FolderActions manager, List<Integer> selectedPositions, List<FilesModel> files, String folderPath) {
        this.manager = manager;
        this.selectedPositions = selectedPositions;
        this.files = files;
        this.folderPath = folderPath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each stored position must still be a valid index into the captured files list; with no
        // positions the method does nothing.
        Iterator<Integer> iterator = this.selectedPositions.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            this.manager.deleteRecursively(new File(this.files.get(index).filePath));
            // The listing is reloaded inside the loop, so three selected entries cause three
            // reloads.
            this.manager.loadFileList(this.folderPath);
        }
    }
}
