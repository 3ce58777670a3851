/*
 * Lists three item kinds: folder, image and video, each with an int code.
 */
package file.model;

/**
 * Enum File Type
 */
public enum FileType{
    FILE_TYPE_FOLDER(0),
    FILE_TYPE_IMAGE(1),
    FILE_TYPE_VIDEO(2);

    FileType(int value) {}
}
