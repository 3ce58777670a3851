/*
 * A plain value holder for one listed file: its id, type, name and path. Equality and hashing use
 * all four fields, so two entries with the same path but different ids are not equal.
 */
package app.files.model;

import file.model.FileType;

import kotlin.jvm.internal.Intrinsics;

public final class FilesModel {
    public int id;
    public FileType fileType;
    public String fileName;
    public String filePath;
    /**
     * Rejects a null type, name or path. The fields stay public and can be changed, and later
     * assignments are not checked.
     */
    public FilesModel(int id, FileType fileType, String fileName, String filePath) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.id = id;
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "FilesModel(id=" + this.id + ", fileType=" + this.fileType + ", fileName=" + this.fileName + ", filePath=" + this.filePath + ")";
    }

    @Override
    public int hashCode() {
        // The hash is built with a multiplier of 31 over id, type, name and path, in that order.
        // For example, id 2 with every other hash 0 gives ((2*31)*31)*31 = 59582.
        int result = this.id * 31;
        FileType fileType = this.fileType;
        int hashCode = (result + (fileType != null ? fileType.hashCode() : 0)) * 31;
        String fileName = this.fileName;
        int filePathHash = 0;
        int hashCode2 = (hashCode + (fileName != null ? fileName.hashCode() : 0)) * 31;
        String filePath = this.filePath;
        if (filePath != null) {
            filePathHash = filePath.hashCode();
        }
        return hashCode2 + filePathHash;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference counts as equal without comparing fields.
        if (this != other) {
            if (other instanceof FilesModel) {
                FilesModel filesModel = (FilesModel) other;
                if (this.id != filesModel.id || !Intrinsics.areEqual(this.fileType, filesModel.fileType) || !Intrinsics.areEqual(this.fileName, filesModel.fileName) || !Intrinsics.areEqual(this.filePath, filesModel.filePath)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
