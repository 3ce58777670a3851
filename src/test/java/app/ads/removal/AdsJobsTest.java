/*
 * Drives the main activity's ads and billing under Robolectric: the banner, the interstitial shown
 * after enough page resumes, temporary removal after an ad click, the remove-ads product dialog
 * and purchases. Tests that need billing first make a store's billing service resolvable. They
 * then read the results back from the activity's ads controller, its preferences and the fake
 * billing client d, whose products, purchases, launched flows and acknowledged tokens they set up
 * and check.
 */
package app.ads.removal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.ads.iap.InterstitialAd;
import c.b.a.a.d;
import com.belravio.quick.folder.camera.R;
import com.belravio.quick.folder.camera.ui.main.MainActivity;
import com.google.android.gms.ads.AdView;
import file.model.AppState;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTest;

public class AdsJobsTest extends AppTest {
    private ActivityController<MainActivity> controller;

    /**
     * Registers a service for the billing bind intent in the shadow package manager, so the
     * billing client finds a store; without it the remove-ads button reports a network failure.
     */
    private static void registerStore() {
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = "com.android.vending";
        ri.serviceInfo.name = "Billing";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), ri);
    }

    /**
     * Keeps the activity controller so resumePages can pause and resume the activity; the 100 ms
     * idle lets work posted during setup run.
     */
    private MainActivity startController() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(100);
        return activity;
    }

    private SharedPreferences prefs() {
        return activity.adsController.adsState.prefs;
    }

    private AdView banner() {
        return activity.findViewById(R.id.adView);
    }

    private d client() {
        return (d) activity.adsController.billing.billingClient;
    }

    private void resumePages(int times) {
        for (int i = 0; i < times; i++) controller.pause().resume();
    }

    @Test
    public void pageResumesShowALoadedInterstitialOnceTheyReachTheMinimum() {
        startController();
        com.google.android.gms.ads.InterstitialAd ad = activity.adsController.interstitialScheduler.interstitialAd;
        ad.fill();
        // After eight cycles the points stand at 90, one step of 10 short of 100, so the loaded ad
        // is not shown yet.
        resumePages(8);
        assertEquals(90, prefs().getInt("actionPoint", 0));
        assertEquals(0, ad.timesShown);
        // The next resume reaches 100, which shows the ad once and resets the points to 0.
        resumePages(1);
        assertEquals(1, ad.timesShown);
        assertEquals(0, prefs().getInt("actionPoint", 0));
    }

    @Test
    public void adClickRemovesAdsUntilTheDelayHasPassed() {
        registerStore();
        startController();
        assertEquals(View.VISIBLE, banner().getVisibility());
        banner().click();
        assertTrue(activity.adsController.adsState.isAdRemoved());
        assertTrue(banner().destroyed);
        assertEquals(View.GONE, banner().getVisibility());
        resumePages(1);
        assertEquals(10, prefs().getInt("actionPoint", 0));
        // Moving the click time 900,000 ms (15 minutes) back makes the removal older than its
        // delay; the banner returns only once the app's next check notices, so the test waits for
        // it.
        prefs().edit().putLong("lastAdClickTimeMillis", System.currentTimeMillis() - 900_000).apply();
        waitFor(() -> banner().getVisibility() == View.VISIBLE);
        assertFalse(activity.adsController.adsState.isAdRemoved());
        assertTrue(activity.adsController.shouldShowAds());
    }

    @Test
    public void removeAdsDialogListsTheProductsAndBuysOne() {
        registerStore();
        // Products and the owned purchase are registered on the fake client before start, so the
        // first query after setup returns them.
        d.addProduct("sku_remove_ads_1", "Remove ads (Quick camera)", "$1.99");
        d.addProduct("sku_remove_ads_2", "Coffee (Camera (Pro))", "$2.99");
        d.addPurchase("sku_remove_ads_2");
        start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        activity.findViewById(R.id.btRemoveAds).performClick();
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Ads", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.rvSkuList);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        TextView title = first.findViewById(R.id.tvTitle);
        // The store title is cut before its parenthesised part: "Remove ads (Quick camera)" shows
        // as "Remove ads", and "Coffee (Camera (Pro))" shows as "Coffee".
        assertEquals("Remove ads", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        waitFor(() -> ((ImageView) first.findViewById(R.id.ivLogo)).getDrawable() != null);
        assertEquals("$1.99", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("Coffee", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Purchased", ((TextView) second.findViewById(R.id.tvStatus)).getText().toString());
        // Tapping the owned product only shows a toast; tapping the unowned one starts a purchase
        // flow for its own id.
        second.performClick();
        assertEquals("You already purchased this item.", ShadowToast.getTextOfLatestToast());
        first.performClick();
        assertEquals(1, client().launchedFlows.size());
        assertEquals("sku_remove_ads_1", client().launchedFlows.get(0).a());
    }

    @Test
    public void purchaseOfARemoveAdsSkuRemovesAds() {
        registerStore();
        start();
        InterstitialAd interstitial = activity.adsController.interstitialScheduler;
        assertTrue(interstitial.started);
        // Completing a remove-ads purchase acknowledges it with the token "token-" plus the id,
        // stores isAdsRemoved, destroys the banner and stops the interstitial scheduler.
        client().completePurchase("sku_remove_ads_3");
        assertTrue(client().acknowledgedTokens.contains("token-sku_remove_ads_3"));
        assertTrue(prefs().getBoolean("isAdsRemoved", false));
        assertTrue(banner().destroyed);
        assertEquals(View.GONE, banner().getVisibility());
        assertFalse(interstitial.started);
    }

    @Test
    public void actionPointsWaitForALoadedAdTheIntervalAndAnAdUnitId() {
        startController();
        com.google.android.gms.ads.InterstitialAd ad = activity.adsController.interstitialScheduler.interstitialAd;
        // Nine cycles reach 100 points with only one load requested and no ad loaded, so nothing
        // is shown and the points stay at 100.
        resumePages(9);
        assertEquals(1, ad.requests);
        assertEquals(100, prefs().getInt("actionPoint", 0));
        ad.fill();
        // These steps show one ad in total; the second fill and ten more cycles bring no second
        // showing, and the points again sit at 100.
        resumePages(1);
        ad.fill();
        resumePages(10);
        assertEquals(1, ad.timesShown);
        assertEquals(100, prefs().getInt("actionPoint", 0));
        new AdsManager(activity, null, " ", AppState.removeAdsSkus, null, 0, 0, 0, null, 0x1E0).recordAction(10);
        assertEquals(100, prefs().getInt("actionPoint", 0));
    }

    @Test
    public void failedInterstitialLoadsRetryAfter10To60Seconds() {
        registerStore();
        start();
        com.google.android.gms.ads.InterstitialAd ad = activity.adsController.interstitialScheduler.interstitialAd;
        int requests = ad.requests;
        // Each retry comes exactly at its delay: there is no new request 200 ms before it and one
        // more request at it. The delays grow 10, 20 and 30 s, then stay at 60 s.
        for (int seconds : new int[] {10, 20, 30, 60, 60}) {
            idle(seconds * 1000 - 200);
            assertEquals(requests, ad.requests);
            idle(200);
            assertEquals(++requests, ad.requests);
        }
    }

    @Test
    public void removalStillOnAtStartEndsOnceItsDelayHasPassed() {
        // A temporary removal flag already stored at start does not keep ads off for good; the
        // test waits until shouldShowAds turns true.
        RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.belravio.quick.folder.camera.PREFERENCE_MONETIZATION", 0).edit()
                .putBoolean("isAdRemovedTemporary", true).apply();
        start();
        waitFor(() -> activity.adsController.shouldShowAds());
    }

    @Test
    public void removeAdsButtonToastsWhenTheStoreOrTheProductsAreMissing() {
        start();
        // Without a registered store the banner is hidden from the start, and clicking the button
        // gives the network failure toast.
        assertEquals(View.GONE, banner().getVisibility());
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btRemoveAds).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Network connection failed. Please try again later.", ShadowToast.getTextOfLatestToast());
        registerStore();
        activity.findViewById(R.id.btRemoveAds).performClick();
        idle(100);
        assertEquals("In App Purchase not found.", ShadowToast.getTextOfLatestToast());
        client().completePurchase("sku_remove_ads_1");
        assertFalse(activity.adsController.shouldShowAds());
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void onlyRemoveAdsSkusAmongTheUsersPurchasesRemoveAds() {
        registerStore();
        start();
        client().completePurchase("sku_other");
        assertTrue(client().acknowledgedTokens.contains("token-sku_other"));
        assertTrue(activity.adsController.shouldShowAds());
        assertEquals(View.VISIBLE, banner().getVisibility());
        // The owned purchases are checked as a whole after each completed purchase, so adding an
        // owned remove-ads id and then completing an unrelated purchase turns ads off.
        d.addPurchase("sku_remove_ads_4");
        client().completePurchase("sku_other_2");
        assertFalse(activity.adsController.shouldShowAds());
        assertEquals(View.GONE, banner().getVisibility());
    }
}
