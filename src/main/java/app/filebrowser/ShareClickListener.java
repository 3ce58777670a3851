/*
 * Share button action for the image viewer overlay. On click it takes the fragment and the shared
 * position from its ImageCallback and shares that image's file through FileUtils.
 */
package app.filebrowser;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import utils.FileUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final FileItemClickListener.ImageCallback owner;

    public ShareClickListener(FileItemClickListener.ImageCallback imageCallback) {
        this.owner = imageCallback;
    }

    @Override
    public final void onClick(View it) {
        Context requireContext = this.owner.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The position is read at click time, so swipes made after the listener was attached still
        // pick the right image.
        FileUtils.Companion.shareImage(requireContext, GalleryFragment.getImageList(this.owner.fragment).get(this.owner.position.element).filePath);
    }
}
