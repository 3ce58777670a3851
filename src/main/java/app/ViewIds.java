/*
 * Collects the layouts' view ids in one class in the app package. Each field is read from the
 * generated R.id class, so its number is whatever the resource build assigns and none is fixed
 * here. The tests look up the same views through R.id directly.
 */
package app;

import com.belravio.quick.folder.camera.R;

/**
 * The view ids the code reads through this class: each is the layouts' R.id of the same name.
 */
public final class ViewIds {
    public static final int aboutWebView = R.id.aboutWebView;
    public static final int adView = R.id.adView;
    public static final int btAbutUs = R.id.btAbutUs;
    public static final int btCameraGuide = R.id.btCameraGuide;
    public static final int btFolderManagementGuide = R.id.btFolderManagementGuide;
    public static final int btFolderSelection = R.id.btFolderSelection;
    public static final int btRemoveAds = R.id.btRemoveAds;
    public static final int btSettingAddNewFolder = R.id.btSettingAddNewFolder;
    public static final int btSettingManageFolder = R.id.btSettingManageFolder;
    public static final int cameraView = R.id.cameraView;
    public static final int clFilenameLayout = R.id.clFilenameLayout;
    public static final int clFragmentMain = R.id.clFragmentMain;
    public static final int cvItem = R.id.cvItem;
    public static final int etNewFolderName = R.id.etNewFolderName;
    /**
     * The tests expect this layer to be visible right after a shutter tap and gone again once the
     * capture has finished.
     */
    public static final int flCaptureEffect = R.id.flCaptureEffect;
    public static final int ibBackButton = R.id.ibBackButton;
    public static final int ibOverlayShare = R.id.ibOverlayShare;
    public static final int ivLogo = R.id.ivLogo;
    public static final int llSelectionFileOption = R.id.llSelectionFileOption;
    public static final int llSelectionFolderOption = R.id.llSelectionFolderOption;
    /**
     * The product list inside the remove-ads dialog; each row holds the tvTitle, tvPrice, tvStatus
     * and ivLogo views below.
     */
    public static final int rvSkuList = R.id.rvSkuList;
    public static final int spCameraGrid = R.id.spCameraGrid;
    public static final int spSettingFolderList = R.id.spSettingFolderList;
    public static final int swShowFolderOptions = R.id.swShowFolderOptions;
    /**
     * The tests use this tab layout's small center button as the shutter.
     */
    public static final int tabLayout = R.id.tabLayout;
    public static final int tvBackButton = R.id.tvBackButton;
    public static final int tvCurrentFolder = R.id.tvCurrentFolder;
    public static final int tvFileName = R.id.tvFileName;
    public static final int tvOverlayDescription = R.id.tvOverlayDescription;
    public static final int tvPrice = R.id.tvPrice;
    /**
     * Shows "Save to: " followed by the chosen folder's display name.
     */
    public static final int tvSaveFolderHint = R.id.tvSaveFolderHint;
    public static final int tvStatus = R.id.tvStatus;
    public static final int tvTitle = R.id.tvTitle;
    public static final int viewImage = R.id.viewImage;
    public static final int viewPager = R.id.viewPager;
}
