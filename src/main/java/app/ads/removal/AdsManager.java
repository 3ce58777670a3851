package app.ads.removal;

import android.app.Activity;

import app.ads.iap.AdsAndIapVariablesManager;
import app.ads.iap.BannerAd;
import app.ads.iap.BillingManager;
import app.ads.iap.InterstitialAd;
import app.ads.iap.SkuInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AdsCallbackAction;

/**
 * Manage initialization of Mobile Ads and In App Purchases.
 */
public final class AdsManager {
    // Test device ids passed to the ads request configuration.
    public static final List<String> testDeviceHashes = Arrays.asList(new String[]{
            "503BA1E2210B8225630DD49A7959719D",
            "94A0F1D0B12C63EC770F39438575C400",
            "40F47098D4833D4ED0FDDA56FF65F745",
            "05FC836C186FBDA384AEEFCE58A7CB57",
            "FB6B59B61D8EFADEF3A45D200CD4F3E0",
            "9C9C69A8F1925C1338687CBFE9E8C37D",
            "8028C48BC5CFB65EF9B815903392DE41",
            "C25F9C4002244CA801139C0A09DB4E9E",
            "83D30206BF5B7D0DBA718655562341D3",
            "E5123945D17504AC71675A9CE65196B7",
            "866F8BACE2C9ABDD45AA2DFD656D5FD2"
    });

    public boolean initialized;
    public final Activity activity;
    public final List<SkuInfo> skuDataList;
    public final Integer themeResId;
    public final Function1<Boolean, Unit> userBoughtListener;
    public final AdsAndIapVariablesManager adsState;
    public final BannerAd bannerAd;
    public final InterstitialAd interstitialScheduler;
    public final List<String> adUnitIds;

    public final BillingManager billing;

    /**
     * @param bannerView                  Fill this with your {@link com.google.android.gms.ads.AdView},
     *                                    from xml or inflated, to use Banner Ads.
     * @param interstitialAdUnitId        Fill this with the Interstitial Ad Unit ID.
     * @param skuDataList                 All possible sku infos.
     * @param themeResId                  Pass this if extended dialogs should have a custom theme.
     * @param userBoughtListener          You will get true or false depending on if user bought IAP.
     * @param defaultsMask                Each set bit replaces the matching parameter with its default value.
     */
    public AdsManager(
            Activity activity,
            AdView bannerView,
            String interstitialAdUnitId,
            List skuDataList,
            Integer themeResId,
            long initDelayMillis,
            long interstitialMinActionPoints,
            long interstitialMinShowIntervalMillis,
            Function1<Boolean, Unit> userBoughtListener,
            int defaultsMask)
    {
        // Bit 1 has no default, so activity is always required. Example: a defaultsMask of 0x60
        // sets initDelayMillis to 900000 (15 minutes) and interstitialMinActionPoints to 100,
        // and keeps the other arguments.
        if ((defaultsMask & 2) != 0) {
            bannerView = null;
        }
        if ((defaultsMask & 4) != 0) {
            interstitialAdUnitId = "";
        }
        if ((defaultsMask & 8) != 0) {
            skuDataList = Collections.emptyList();
        }
        if ((defaultsMask & 0x10) != 0) {
            themeResId = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            initDelayMillis = 900000L;
        }
        if ((defaultsMask & 0x40) != 0) {
            interstitialMinActionPoints = 100L;
        }
        if ((defaultsMask & 0x80) != 0) {
            // 15000 ms is 15 seconds.
            interstitialMinShowIntervalMillis = 15000L;
        }
        if ((defaultsMask & 0x100) != 0) {
            userBoughtListener = NoOpBooleanAction.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitialAdUnitId, "interstitialAdUnitId");
        Intrinsics.checkNotNullParameter(skuDataList, "skuDataList");
        Intrinsics.checkNotNullParameter(userBoughtListener, "isUserBoughtIapListener");

        this.activity = activity;
        this.skuDataList = skuDataList;
        this.themeResId = themeResId;
        this.userBoughtListener = userBoughtListener;

        // Built before the banner and the interstitial, because the interstitial needs adsState.
        adsState = new AdsAndIapVariablesManager(
                activity,
                initDelayMillis,
                new MobileAdsInitializer(this));


        bannerAd = new BannerAd(bannerView,
                new AdsCallbackAction(0, this));

        interstitialScheduler = new InterstitialAd(
                this.activity,
                adsState,
                interstitialAdUnitId,
                interstitialMinActionPoints,
                interstitialMinShowIntervalMillis,
                new AdsCallbackAction(1, this));

        // Holds each SKU's skuId in skuDataList order. Duplicates are kept, and an empty
        // skuDataList gives an empty list.
        adUnitIds = new ArrayList<>();
        for (SkuInfo sku : this.skuDataList) adUnitIds.add(sku.sku);

        // Assigned last, after adUnitIds is complete. Until this line billing is null, and the SKU
        // handlers throw on a null billing manager.
        billing = new BillingManager(
                this.activity,
                adUnitIds,
                new AdsRemovedHandler(this));
    }

    /**
     * Stores the click time and marks ads removed, so shouldShowAds returns false for as long as
     * isAdRemoved reports true.
     */
    public static final void recordAdClick(AdsManager manager) {
        AdsAndIapVariablesManager aSm = manager.adsState;
        long l = System.currentTimeMillis();
        aSm.prefs.edit().putLong("lastAdClickTimeMillis", l).apply();
        manager.adsState.setAdRemoved(true);
    }

    /**
     * Releases the banner and returns the interstitial to its unstarted state with delayIndex -1.
     */
    public final void resetInterstitial() {
        bannerAd.release();

        InterstitialAd interstitial = this.interstitialScheduler;
        interstitial.started = false;
        interstitial.delayIndex = -1;
    }

    public final boolean shouldShowAds() {
        AdsAndIapVariablesManager aSm = this.adsState;
        // Ads show only when both flags are off: the saved purchase flag, which AdsRemovedHandler
        // writes under the same key, and the state's own flag.
        return !aSm.prefs.getBoolean("isAdsRemoved", false) && !aSm.isAdRemoved();
    }

    /**
     * Adds points toward showing an interstitial. Does nothing while ads are removed or when there
     * is no ad unit id.
     */
    public final void recordAction(final int howMuchPoint) {
        if (!shouldShowAds()) return;

        InterstitialAd interstitial = this.interstitialScheduler;
        if (!interstitial.hasAdUnitId()) return;

        AdsAndIapVariablesManager adsVariables = interstitial.variablesManager;
        // Running total kept in preferences: for example, 3 stored plus 2 gives 5. A negative
        // argument lowers it.
        int actionPoint = adsVariables.prefs.getInt("actionPoint", 0)
                + howMuchPoint;
        adsVariables.prefs.edit()
                .putInt("actionPoint", actionPoint).apply();

        if (interstitial.variablesManager.prefs.getInt("actionPoint", 0) <
                interstitial.minActionPoints) return;
        // A show also needs minShowIntervalMillis to have passed since lastShowTime. At the
        // default of 15000 that is 15 seconds.
        if (interstitial.lastShowTime + interstitial.minShowIntervalMillis >
                System.currentTimeMillis()) return;

        // Only this branch resets the total and the time. Otherwise the total is kept, so the next
        // action checks again.
        if (interstitial.interstitialAd.isLoaded()) {
            interstitial.interstitialAd.show();
            interstitial.variablesManager.prefs.edit()
                    .putInt("actionPoint", 0).apply();
            interstitial.lastShowTime = System.currentTimeMillis();
        } else {
            interstitial.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
