/*
 * Main screen: a ViewPager with three pages (settings, camera, gallery, in that order) linked to a
 * SnapTabLayout. When the camera page is showing, the tab layout's small center button works as
 * the shutter. onCreate builds one AdsManager and gives it to each fragment, and records the
 * camera fragment in the MainPresenter so onClick can reach it. It then styles the tabs, creates
 * the save folder, loads the saved folder choice into AppState and requests permissions. The
 * constructor creates the adapter and presenter first, because both are final fields that onCreate
 * fills.
 */
package com.belravio.quick.folder.camera.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import utils.FileUtils;

import app.ViewIds;
import file.model.AppState;
import app.camera.main.CameraFragment;
import com.app.quick.folder.camera.ui.camera.CameraFragmentEffect;
import app.camera.main.StartCaptureEffect;
import app.filebrowser.GalleryFragment;
import main.ui.BillingStateHandler;
import main.ui.MainPagerAdapter;
import main.ui.MainPresenter;
import main.ui.MainView;
import app.settings.SettingsFragment;
import app.util.AppPreferences;
import app.util.AppPermissions;
import app.ads.removal.AdsManager;
import com.belravio.quick.folder.camera.R;
import com.fridayof1995.tabanimation.SnapTabLayout;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MainActivity extends AppCompatActivity implements View.OnClickListener, MainView {

    /**
     * View cache used by findCachedView, created on the first lookup.
     */
    public  HashMap<Integer,View> viewCache;

    /**
     * Created in the constructor and given its three fragments in onCreate; the page index is the
     * order in which fragments are added.
     */
    public
   final MainPagerAdapter pagerAdapter;

    /**
     * Its mainFragment is set in onCreate and read by onClick to reach the camera fragment.
     */
    public
    final MainPresenter fragmentHolder;

    public  AppPreferences preferences;

    public  AdsManager adsController;

    @Override public void onClick(View view) {
        // The views are compared by identity. The large center button shares this listener but
        // never matches here, so taps on it do nothing.
        if (view == ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getSmallCenterButton()) {
            ViewPager viewPager = (ViewPager) this.findCachedView(ViewIds.viewPager);
            // Index 1 is the camera page because the camera fragment is the second one added in
            // onCreate.
            if (viewPager.getCurrentItem() == 1) {
                CameraFragment cameraFragment = this.fragmentHolder.mainFragment;
                // paused is set right after takePicture(), so a repeat tap while paused skips the
                // capture and the flash, though the effect at the end still launches.
                if (!cameraFragment.paused) {
                    CameraView cameraView = (CameraView) cameraFragment.findCachedView(ViewIds.cameraView);

                    cameraView.takePicture();
                    cameraFragment.paused = true;
                    // Both views come from the camera fragment's own cache, not this activity's.
                    FrameLayout flCaptureEffect = (FrameLayout) cameraFragment.findCachedView(ViewIds.flCaptureEffect);
                    ConstraintLayout clFragmentMain = (ConstraintLayout) cameraFragment.findCachedView(ViewIds.clFragmentMain);
                    // Plays the capture flash on the effect overlay
                    ObjectRef<AnimationSet> animationRef = new ObjectRef<>();
                    // The holder's element field is set before the set is attached, and the same holder
                    // goes to StartCaptureEffect, so both refer to one AnimationSet.
                    AnimationSet animationSet = new AnimationSet(false);
                    animationRef.element = animationSet;
                    animationSet.addAnimation(FileUtils.Companion.openAnimation());
                    flCaptureEffect.setAnimation(animationRef.element);
                    // Passing true makes the capture effect overlay slide into view over the main
                    // camera layout.
                    FileUtils.Companion.slideVisibility(true, clFragmentMain, flCaptureEffect, Gravity.LEFT);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new StartCaptureEffect(animationRef, flCaptureEffect, clFragmentMain).execute(continuation));
                }

                // This runs on every shutter tap while the camera page is showing, whether or not
                // the capture above was skipped.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CameraFragmentEffect(cameraFragment).execute(continuation));
            }
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        //Creating a controller that controls the ads and
        //in-app purchases

        this.adsController = new AdsManager(this, (AdView) findCachedView(ViewIds.adView), "YOUR_AD_UNIT_ID", AppState.removeAdsSkus, R.style.BelravioAppDialogTheme_iap, 0L, 0L, 0L, new BillingStateHandler(this), 224);

        ViewPager viewPager = (ViewPager) this.findCachedView(ViewIds.viewPager);
        // The add order fixes the pages: settings 0, camera 1, gallery 2. onClick relies on the
        // camera fragment being at index 1.
        SettingsFragment toolsFragment = new SettingsFragment();
        // All three fragments share the single AdsManager created above.
        toolsFragment.adsController = this.adsController;
        this.pagerAdapter.addFragment(toolsFragment);
        CameraFragment cameraFragment = new CameraFragment();
        cameraFragment.adsManager = this.adsController;
        // Without this, fragmentHolder.mainFragment would be unset when onClick reads it.
        this.fragmentHolder.mainFragment = cameraFragment;
        this.pagerAdapter.addFragment(cameraFragment);
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.adsAndIapController = this.adsController;
        this.pagerAdapter.addFragment(galleryFragment);
        // The adapter is attached only after all three fragments are added.
        viewPager.setAdapter(this.pagerAdapter);

        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).setNumOfTabs(SnapTabLayout.NumOfTabs.THREE);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).setBackgroundCollapsed(R.drawable.background_all_round_grey);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getSmallCenterButton().setImageResource(R.drawable.belravio_shutter_button);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getSmallCenterButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getLargeCenterButton().setImageResource(R.drawable.belravio_camera_black);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getLargeCenterButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        View largeCenterButton = ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getLargeCenterButton();
        // The large center button stays in the layout, taking space, but is not shown.
        largeCenterButton.setVisibility(View.INVISIBLE);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getStartButton().setImageResource(R.drawable.belravio_tool_fragment_icon);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getStartButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getStartButton().setPadding(50, 50, 50, 50);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getEndButton().setImageResource(R.drawable.belravio_gallery_new);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getEndButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getEndButton().setPadding(40, 40, 40, 40);
        SnapTabLayout tabLayout = (SnapTabLayout) this.findCachedView(ViewIds.tabLayout);
        int color = ContextCompat.getColor(this, android.R.color.white);
        int resColor = ContextCompat.getColor(this, R.color.belravioBlack); // resolve the colors for specified resources
        // Selected tabs use white and unselected tabs use belravioBlack.
        tabLayout.selectedTabColor = color;
        tabLayout.unselectedTabColor = resColor;
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).setIndicatorColor(ContextCompat.getColor(this, R.color.belravioBlack));
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).setCenterScale(0.5F);
        SnapTabLayout tabLayoutColors = (SnapTabLayout) this.findCachedView(ViewIds.tabLayout);
        // The variables are reused here: the selected tab background and the small center button
        // both get belravioTransparentBlueColor, and unselected tabs get a transparent background.
        color = ContextCompat.getColor(this, R.color.belravioTransparentBlueColor);
        int bgCollapsedColor = ContextCompat.getColor(this, android.R.color.transparent);
        resColor = ContextCompat.getColor(this, R.color.belravioTransparentBlueColor);
        tabLayoutColors.selectedTabBackground = color;
        tabLayoutColors.unselectedTabBackground = bgCollapsedColor;
        tabLayoutColors.smallCenterButtonColor = resColor;
        SnapTabLayout tabs = (SnapTabLayout) this.findCachedView(ViewIds.tabLayout);
        ViewPager tabsPager = (ViewPager) this.findCachedView(ViewIds.viewPager);
        // This links tab selection to the pager pages, after the adapter has been set.
        tabs.setupWithViewPager(tabsPager);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(FileUtils.Companion.getRootPath(this));
        pathBuilder.append("/Quick_category_camera");
        // The folder path is whatever FileUtils.Companion.getRootPath(this) returns followed by
        // "/Quick_category_camera".
        String folderPath = pathBuilder.toString();
        (new File(folderPath)).mkdirs();
        // Preferences must exist before the saved folder is read from them below.
        this.preferences = new AppPreferences(this);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getSmallCenterButton().setOnClickListener(this);
        ((SnapTabLayout) this.findCachedView(ViewIds.tabLayout)).getLargeCenterButton().setOnClickListener(this);
        // If the key has never been saved, the default "" becomes the current folder.
        AppState.setCurrentFolder(String.valueOf(this.preferences.prefs.getString("selectedSaveFolder", "")));
        FileUtils.Companion.log("selectedFolder: " + AppState.currentFolder);
        // Permissions are requested only after the views, fragments and save folder are set up.
        AppPermissions.requestPermissions(this);
        // A builder with no detections enabled yields a policy that checks nothing, and it
        // replaces any VM policy set earlier.
        StrictMode.VmPolicy vmPolicy = (new StrictMode.VmPolicy.Builder()).build();
        StrictMode.setVmPolicy(vmPolicy);
    }

    /**
     * Returns the view for id, looking it up once with findViewById and serving later calls from
     * viewCache.
     */
    public View findCachedView(int id) {

      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
       if (view == null) {
          view = this.findViewById(id);
          this.viewCache.put(id, view);
      }

       return view;

   }

   public MainActivity() {
       // The final fields must be assigned here, so the fragment manager is taken at construction
       // and the presenter receives this activity before onCreate runs.
       FragmentManager fragmentManager = this.getSupportFragmentManager();
       this.pagerAdapter = new MainPagerAdapter(fragmentManager);
       this.fragmentHolder = new MainPresenter(this);
   }
}
