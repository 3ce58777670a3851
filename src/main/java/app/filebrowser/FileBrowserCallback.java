/*
 * Methods a folder-browsing view implements to receive the current folder and path, its entries,
 * the back button and the loading state.
 */
package app.filebrowser;

import app.files.model.FilesModel;

import java.util.List;

public interface FileBrowserCallback {
    void showCurrentFolder(String path);

    void setCurrentPath(String path);

    void setFiles(List<FilesModel> files);

    void showBackButton();

    void showLoading();
}
