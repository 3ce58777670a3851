package app.settings;

/**
 * Base callback to inform about event of folder creation.
 */
public interface FolderCallback {
    /**
     * This is called only when the entered name was not rejected as already existing.
     */
    void onFolderCreated();
}
