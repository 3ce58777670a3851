package app.filebrowser;

import app.files.model.FilesModel;

import java.util.List;

/**
 * Callbacks a file browser screen implements; none of them returns a value.
 */
public interface FileBrowserCallback {
    void showMessage(String str);

    void showTitle(String str);

    void setFiles(List<FilesModel> list);

    void clearSelection();

    void refresh();
}
