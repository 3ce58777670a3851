/*
 * Handles taps on the gallery grid. A folder entry becomes the fragment's current path; the
 * listener loads that folder through FolderActions, writes the header text and shows the back
 * button. Any other entry opens an image viewer over the fragment's image list, starting at the
 * tapped image. An IntRef shared by ImageCallback, the image-change listener and
 * ShareClickListener keeps the overlay caption and share action on the image last shown. Taps are
 * ignored while the fragment is loading.
 */
package app.filebrowser;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ViewIds;
import app.files.model.FilesModel;
import file.model.FileType;

import com.belravio.quick.folder.camera.R;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import utils.FileUtils;

public final class FileItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryFragment fragment;
    public final GridView gridView;

    /**
     * The viewer calls this loader for each image. Picasso loads the file into the view, but the
     * caption and share button use the shared position, not the model passed in, so they follow
     * the image last selected.
     */
    public static final class ImageCallback implements ImageLoader<FilesModel> {
        final Ref.IntRef position;
        final GalleryFragment fragment;
        final TextView description;
        final ImageButton shareButton;

        ImageCallback(Ref.IntRef position, GalleryFragment fragment, TextView description, ImageButton shareButton) {
            this.position = position;
            this.fragment = fragment;
            this.description = description;
            this.shareButton = shareButton;
        }

        @Override
        public void loadImage(ImageView imageView, FilesModel filesModel) {
            File file = new File(filesModel.filePath);
            Uri uri = Uri.fromFile(file);
            Picasso.get().load(uri).into(imageView);
            // The caption reads the fragment's currentPath at load time, so it shows whichever
            // folder is current at that moment.
            this.description.setText(this.fragment.currentPath + "/" + GalleryFragment.getImageList(this.fragment).get(this.position.element).fileName);
            // A new ShareClickListener replaces the previous one on every load; it reads the
            // position only when clicked.
            this.shareButton.setOnClickListener(new ShareClickListener(this));
        }
    }

    public FileItemClickListener(GridView gridView, GalleryFragment fragment) {
        this.gridView = gridView;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long j) {
        FileUtils.Companion.log("clicked item");
        GalleryFragment galleryFragment = this.fragment;
        // A tap that arrives while loading is dropped entirely.
        if (!galleryFragment.isLoading) {
            List<FilesModel> fileList = galleryFragment.fileList;
            if (fileList == null) {
                // The call itself throws, so the throw null is never reached; fileList must be set
                // before any tap.
                Intrinsics.throwUninitializedPropertyAccessException("fileList");
                throw null;
            }
            if (fileList.get(position).fileType == FileType.FILE_TYPE_FOLDER) {
                // currentPath is updated before the folder loads, and the image captions built
                // later start from it.
                galleryFragment.currentPath = GalleryFragment.getFileList(galleryFragment).get(position).filePath;
                FolderActions fileActions = galleryFragment.fileActions;
                List<FilesModel> currentFileList = galleryFragment.fileList;
                if (currentFileList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileList");
                    throw null;
                }
                fileActions.loadFileList(currentFileList.get(position).filePath);
                // The header shows a fixed prefix plus the folder's name, not its full path.
                TextView textView = (TextView) galleryFragment.findCachedView(ViewIds.tvCurrentFolder);
                Intrinsics.checkNotNullExpressionValue(textView, "tvCurrentFolder");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Quick_category_camera/");
                stringBuilder.append(GalleryFragment.getFileList(galleryFragment).get(position).fileName);
                textView.setText(stringBuilder.toString());
                ImageView imageView = (ImageView) galleryFragment.findCachedView(ViewIds.tvBackButton);
                Intrinsics.checkNotNullExpressionValue(imageView, "tvBackButton");
                FileUtils.Companion.show(imageView);
            } else {
                // An IntRef lets the callback and the change listener read and update one shared
                // position. The offset assumes the images are the last entries of the file list,
                // in the same order. With 5 entries and 3 images the offset is 2, so a tap at
                // position 3 opens image 1.
                Ref.IntRef imagePosition = new Ref.IntRef();
                // index of the clicked item within the image list
                imagePosition.element = position - (GalleryFragment.getFileList(galleryFragment).size() - GalleryFragment.getImageList(galleryFragment).size());
                // The overlay is inflated without a parent; its caption view and share button go
                // to both the callback and the change listener.
                View overlayView = LayoutInflater.from(galleryFragment.requireContext()).inflate(R.layout.image_option, null);
                Intrinsics.checkNotNullExpressionValue(overlayView, "this");
                TextView tvOverlayDescription = (TextView) overlayView.findViewById(ViewIds.tvOverlayDescription);
                Intrinsics.checkNotNullExpressionValue(tvOverlayDescription, "this.tvOverlayDescription");
                ImageButton imageButton = (ImageButton) overlayView.findViewById(ViewIds.ibOverlayShare);
                Intrinsics.checkNotNullExpressionValue(imageButton, "this.ibOverlayShare");
                Context context = this.gridView.getContext();
                List<FilesModel> imageList = GalleryFragment.getImageList(galleryFragment);
                ImageCallback imageCallback = new ImageCallback(imagePosition, galleryFragment, tvOverlayDescription, imageButton);
                BuilderData<FilesModel> builderData = new BuilderData<>(imageList, imageCallback);
                builderData.overlayView = overlayView;
                builderData.startPosition = imagePosition.element;
                // On a swipe the shared position moves to the new image, and the caption and share
                // action are rebuilt for it.
                builderData.imageChangeListener = new OnImageChangeListener() {
                    @Override
                    public final void onImageChange(int i) {
                        imagePosition.element = i;
                        tvOverlayDescription.setText(fragment.currentPath + "/" + GalleryFragment.getImageList(fragment).get(imagePosition.element).fileName);
                        imageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Context requireContext = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                FileUtils.Companion.shareImage(requireContext, GalleryFragment.getImageList(fragment).get(imagePosition.element).filePath);
                            }
                        });
                    }
                };
                ImageViewerDialog<FilesModel> viewerDialog = new ImageViewerDialog<>(context, builderData);
                // With an empty image list the dialog is never shown; a warning is logged under
                // the library's name instead.
                if (!builderData.images.isEmpty()) {
                    viewerDialog.animateOpen = true;
                    viewerDialog.dialog.show();
                } else {
                    Log.w(context.getString(com.stfalcon.imageviewer.R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                }
            }
        }
    }
}
