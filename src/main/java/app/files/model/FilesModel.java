package app.files.model;

import file.model.FileType;

import m.k.b.h_2;

/**
 * Value holder for one file entry. equals and hashCode cover all four fields, so entries with the
 * same id but different paths are unequal.
 */
public final class FilesModel {
    public int id;
    public FileType fileType;
    public String fileName;
    public String filePath;
    /**
     * Fields are public and mutable. Changing one after the object is used as a hash key changes
     * its hash.
     */
    public FilesModel(int id, FileType fileType, String fileName, String filePath) {
        h_2.e(fileType, "fileType");
        h_2.e(fileName, "fileName");
        h_2.e(filePath, "filePath");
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
        // Combines id, fileType, fileName and filePath in that order with multiplier 31. A null
        // field adds 0.
        int result = this.id * 31;
        FileType fileType = this.fileType;
        int hashCode = (result + (fileType != null ? fileType.hashCode() : 0)) * 31;
        String str = this.fileName;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.filePath;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilesModel) {
                FilesModel filesModel = (FilesModel) other;
                if (this.id != filesModel.id || !h_2.a(this.fileType, filesModel.fileType) || !h_2.a(this.fileName, filesModel.fileName) || !h_2.a(this.filePath, filesModel.filePath)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
