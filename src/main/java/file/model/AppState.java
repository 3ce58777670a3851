package file.model;

import android.view.animation.AlphaAnimation;

import app.ads.iap.SkuInfo;

import com.belravio.quick.folder.camera.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Object which holds state of application processing IAP and Ads Billing.
 */
public final class AppState {

    /**
     * This shared instance fades from fully opaque to 80% alpha.
     */
    public static final AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0.8f);

    public static boolean flashAvailable = true;

    public static String currentFolder = "";

    /**
     * Billing changes compare this with the banner height read afresh. A mismatch stores it and
     * restarts the main activity.
     */
    public static int bannerHeight = 140;

    /**
     * The list keeps the order of the four entries below.
     */
    public static final List<SkuInfo> removeAdsSkus = Arrays.asList(new SkuInfo[]{
            new SkuInfo("sku_remove_ads_1", null, "#000000", R.drawable.billing_receive_cash_100px),
            new SkuInfo("sku_remove_ads_2", null, "#000000", R.drawable.billing_coffee_to_go_100px),
            new SkuInfo("sku_remove_ads_3", null, "#000000", R.drawable.billing_seafood_100px),
            new SkuInfo("sku_remove_ads_4", null, "#000000", R.drawable.billing_airplane_take_off_100px),
        });

    public static final void setCurrentFolder(String folder) {
        Intrinsics.checkNotNullParameter(folder, "<set-?>");
        currentFolder = folder;
    }

    /**
     * These hooks have empty bodies, so calls to them have no effect.
     */
    public static final void onPurchaseChanged(boolean hasPurchase) {
    }

    public static final void onBillingChanged(boolean error) {
    }

}
