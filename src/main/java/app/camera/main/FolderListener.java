/*
 * Callbacks that a screen implements so controllers can hide the photo preview and reload the
 * folder list.
 */
package app.camera.main;

public interface FolderListener {
    void hidePhotoResult();

    void refreshFolders();
}
