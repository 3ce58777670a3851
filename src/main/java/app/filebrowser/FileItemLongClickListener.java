/*
 * Handles long presses on gallery entries. The fragment's adapter enters selection mode with the
 * pressed entry recorded as selected. The listener then shows the options panel that matches the
 * entry's type: file options for an image, folder options for a folder. Long presses during
 * loading are ignored.
 */
package app.filebrowser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import app.ViewIds;
import app.files.model.FilesModel;
import file.model.FileType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

public final class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final GalleryFragment fragment;

    public FileItemLongClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long j) {
        GalleryFragment galleryFragment = this.fragment;
        // Returning false leaves the long press unconsumed and starts no selection.
        if (galleryFragment.isLoading) {
            return false;
        }
        FileAdapter filesAdapter = galleryFragment.filesAdapter;
        if (filesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
            throw null;
        }
        List<FilesModel> fileList = galleryFragment.fileList;
        if (fileList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileList");
            throw null;
        }
        FileType fileType = fileList.get(position).fileType;
        // Throws if the entry has no type, before any selection state changes.
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // clearSelection runs before the new position and type are stored; notifyDataSetChanged
        // then makes the grid redraw in selection mode.
        filesAdapter.clearSelection();
        filesAdapter.selectedPosition = position;
        filesAdapter.selectedType = fileType;
        filesAdapter.setSelectionMode(true);
        filesAdapter.notifyDataSetChanged();
        // For an image, the file options panel is shown and the folder options panel is hidden.
        if (GalleryFragment.getFileList(galleryFragment).get(position).fileType == FileType.FILE_TYPE_IMAGE) {
            LinearLayout llSelectionFileOption = (LinearLayout) galleryFragment.findCachedView(ViewIds.llSelectionFileOption);
            Intrinsics.checkNotNullExpressionValue(llSelectionFileOption, "llSelectionFileOption");
            FileUtils.Companion.show(llSelectionFileOption);
            LinearLayout llSelectionFolderOption = (LinearLayout) galleryFragment.findCachedView(ViewIds.llSelectionFolderOption);
            Intrinsics.checkNotNullExpressionValue(llSelectionFolderOption, "llSelectionFolderOption");
            FileUtils.Companion.hide(llSelectionFolderOption);
        }
        // For a folder it is the reverse. An entry of any other type changes neither panel, so
        // both keep their previous visibility.
        if (GalleryFragment.getFileList(galleryFragment).get(position).fileType == FileType.FILE_TYPE_FOLDER) {
            LinearLayout llSelectionFileOption = (LinearLayout) galleryFragment.findCachedView(ViewIds.llSelectionFileOption);
            Intrinsics.checkNotNullExpressionValue(llSelectionFileOption, "llSelectionFileOption");
            FileUtils.Companion.hide(llSelectionFileOption);
            LinearLayout llSelectionFolderOption = (LinearLayout) galleryFragment.findCachedView(ViewIds.llSelectionFolderOption);
            Intrinsics.checkNotNullExpressionValue(llSelectionFolderOption, "llSelectionFolderOption");
            FileUtils.Companion.show(llSelectionFolderOption);
        }
        // Returning true consumes the long press.
        return true;
    }
}
