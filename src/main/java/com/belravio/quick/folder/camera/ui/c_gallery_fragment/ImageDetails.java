/*
 * Shows one image full screen from the URI in the launching intent's "filepath" extra, with the
 * "filename" extra shown in a text view. Tapping the image flips controlsVisible and hides or
 * shows the filename bar and the back button together. The back button hands off to the
 * back-pressed dispatcher. Every view lookup goes through findCachedView, which builds an
 * id-to-view map on first use and reuses views already found.
 */
package com.belravio.quick.folder.camera.ui.c_gallery_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.FileUtils;

import app.ViewIds;
import com.belravio.quick.folder.camera.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.HashMap;

public final class ImageDetails extends AppCompatActivity {

  /**
   * Stays null until the first findCachedView call creates it; keys are view ids.
   */
  public  HashMap<Integer,View> viewCache;

  /**
   * Starts true, and only ImageClickListener flips it, so its value picks which branch the next
   * tap takes: hide when true, show when false.
   */
  public  boolean controlsVisible = true;

  @SuppressLint("ClickableViewAccessibility")
  @Override public void onCreate(Bundle savedInstance) {

   super.onCreate(savedInstance);

   setContentView(R.layout.image_details_layout);

   // The activity must be launched with extras, since getExtras() is dereferenced directly; a
   // missing key only yields a null string.
   String filename = getIntent().getExtras().getString("filename");
   String imageUri = getIntent().getExtras().getString("filepath");

   ((SubsamplingScaleImageView) findCachedView(ViewIds.viewImage))
           .setImage(ImageSource.uri(String.valueOf(imageUri)));

   TextView tvFileName = (TextView) findCachedView(ViewIds.tvFileName);
   tvFileName.setText(filename);

   ((SubsamplingScaleImageView) findCachedView(ViewIds.viewImage))
           .setOnClickListener(new ImageClickListener());

   ((ImageButton) findCachedView(ViewIds.ibBackButton))
        .setOnClickListener(new BackButtonClickListener());
  }

  // Toggles the filename bar and back button when the image is tapped
  final class ImageClickListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {

          // Both views are changed in the same branch, so the bar and the back button always
          // switch together.
          if(controlsVisible) {
              ConstraintLayout clFilenameLayout = (ConstraintLayout) findCachedView(ViewIds.clFilenameLayout);
              FileUtils.Companion.hide(clFilenameLayout);
              ImageButton ibBackButton = (ImageButton) findCachedView(ViewIds.ibBackButton);
              FileUtils.Companion.hide(ibBackButton);
              controlsVisible = false;

          } else {
              ConstraintLayout clFilenameLayout = (ConstraintLayout) findCachedView(ViewIds.clFilenameLayout);
              FileUtils.Companion.show(clFilenameLayout);
              ImageButton ibBackButton = (ImageButton) findCachedView(ViewIds.ibBackButton);
              FileUtils.Companion.show(ibBackButton);
              controlsVisible = true;
          }
      }
  }

    final class BackButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            ImageDetails.this.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public View findCachedView(int id) {

    // The map is created lazily here rather than at construction.
    if (this.viewCache == null) {
        this.viewCache = new HashMap<>();
    }

    View view = this.viewCache.get(id);
    // A null from findViewById is stored too, but get keeps returning null for it, so that id is
    // looked up again on every call.
    if (view == null) {
        view = this.findViewById(id);
        this.viewCache.put(id, view);
    }

    return view;

}
}
