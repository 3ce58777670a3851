/*
 * Connects to the billing service, keeps the user's remove-ads state up to date and serves cached
 * product details. The constructor builds billingClient with a purchase-update listener, then,
 * once connected, queries existing purchases and fills skuDetailsListOfflineCache. Each query
 * starts through whenConnected, which runs its Runnable at once when billingClient.a() is true,
 * and otherwise starts a binding and leaves the Runnable to BillingSetupListener, which runs it
 * only for a result whose a is 0. Updated purchases are acknowledged one by one and matched
 * against removeAdsSkus; removeAdsListener gets TRUE for a match, or else the boolean from a fresh
 * purchases query.
 */
package app.ads.iap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import c.b.a.a.b0;
import c.b.a.a.c0;
import c.b.a.a.s;
import c.b.a.a.t;
import c.b.a.a.w;
import c.b.a.a.x;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.FileUtils;

/**
 * The class which helps to work with the Google Play billing library to remove ads.
 *
 * @param activity The activity used for connecting to the billing service and for messages.
 * @param skuListRemoveAds The list of ids of the in-app purchases which allow user to remove ads
 * @param removeAdsListener The listener which is called with true when a purchase which removes
 *                          ads is found, and with the result of the purchases query otherwise.
 */

public final class BillingManager{

    /**
     * Created once in the constructor; connection checks, binding and acknowledgement requests all
     * use this instance, cast to c.b.a.a.d.
     */
    public final c.b.a.a.c_2 billingClient;
    public final Activity activity;
    public final List<String> removeAdsSkus;
    public final Function1<Boolean, Unit> removeAdsListener;
    /**
     * Holds the parameters built for the most recently acknowledged purchase; each purchase in an
     * update overwrites it.
     */
    public c.b.a.a.a acknowledgeParams;
    /**
     * Stays null until the first details query completes; after that getSkuDetailsList answers
     * from it and no longer queries.
     */
    public /* lateinit */ List<? extends c.b.a.a.j_2> skuDetailsListOfflineCache;

    public BillingManager(Activity activity, List<String> skuListRemoveAds, Function1<? super Boolean, Unit> removeAdsListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuListRemoveAds, "skuListRemoveAds");
        Intrinsics.checkNotNullParameter(removeAdsListener, "removeAdsListener");
        this.activity = activity;
        this.removeAdsSkus = skuListRemoveAds;
        this.removeAdsListener = (Function1<Boolean, Unit>) removeAdsListener;

        // Listener handed to the billing client; it gets a result and a purchase list,
        // acknowledges each purchase and then decides what removeAdsListener is told.
        c.b.a.a.c_2 billingClient = new c.b.a.a.d(null, activity, new c.b.a.a.i_2() {
            @Override
            public void a(c.b.a.a.g_2 billingResult, List<c.b.a.a.h_2> purchases) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                boolean isRemoveAdsPurchased = false;
                // With a nonzero billingResult.a or a null list the loop is skipped, so the flag
                // stays false and the fallback query below runs.
                if (billingResult.a == 0 && purchases != null) {
                    // Acknowledge each purchase
                    Iterator it = purchases.iterator();
                    while (it.hasNext()) {
                        c.b.a.a.h_2 purchase = (c.b.a.a.h_2) it.next();
                        BillingManager billingManager = BillingManager.this;
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                        String acknowledgeToken = billingManager.acknowledgeToken(purchase);
                        if (acknowledgeToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c.b.a.a.a acknowledgePurchaseParams = new c.b.a.a.a();
                        acknowledgePurchaseParams.a = acknowledgeToken;
                        Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "AcknowledgePurchaseParam\u2026ken)\n            .build()");
                        billingManager.acknowledgeParams = acknowledgePurchaseParams;
                        LoggingBillingListener logListener = LoggingBillingListener.instance;
                        c.b.a.a.d billingClient = (c.b.a.a.d) billingManager.billingClient;
                        c.b.a.a.a acknowledgeParams = acknowledgePurchaseParams;
                        c.b.a.a.g_2 billingResult2;
                        // The chain stops at the first failing check (not connected, empty token,
                        // billingClient.m false) and logs the matching t result; otherwise a b0
                        // task carrying the params and logListener is submitted, and
                        // billingClient.b() is logged only when d returns null. The outcome never
                        // stops the remove-ads check below.
                        if (!billingClient.a()) {
                            billingResult2 = t.l;
                            logListener.a(billingResult2);
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            c.h.b.b.h.h.a.b("BillingClient", "Please provide a valid purchase token.");
                            billingResult2 = t.i;
                            logListener.a(billingResult2);
                        } else if (!billingClient.m) {
                            billingResult2 = t.b;
                            logListener.a(billingResult2);
                        } else if (billingClient.d(new b0(billingClient, acknowledgeParams, logListener), 30000L, new c0(logListener)) == null) {
                            billingResult2 = billingClient.b();
                            logListener.a(billingResult2);
                        }

                        // Check whether the purchase is one of the products which removes ads.
                        String sku = purchase.a();
                        // The break leaves only this inner loop, so the outer loop still
                        // acknowledges the remaining purchases, and removeAdsListener may get TRUE
                        // once per matching purchase.
                        for (String removeAdsSku : BillingManager.this.removeAdsSkus) {
                            if (Intrinsics.areEqual(sku, removeAdsSku)) {
                                BillingManager.this.removeAdsListener.invoke(Boolean.TRUE);
                                isRemoveAdsPurchased = true;
                                break;
                            }
                        }
                    }
                }

                // Also runs when the update failed or was empty, so the listener still receives
                // the current ownership state from a fresh query.
                if (!isRemoveAdsPurchased) {
                    // None of the updated purchases removes ads, so query the user's purchases
                    // and pass that result to the listener.
                    BillingManager billingManager = BillingManager.this;
                    // Only forwards the query's boolean to removeAdsListener.
                    class RemoveAdsResultListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
                        RemoveAdsResultListener() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(Boolean obj) {
                            boolean it = obj.booleanValue();
                            BillingManager.this.removeAdsListener.invoke(it);
                            return Unit.INSTANCE;
                        }
                    }

                    queryPurchases(billingManager, billingManager.activity, new RemoveAdsResultListener());
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(billingClient, "BillingClient.newBuilder\u2026r(it) }\n        }.build()");
        this.billingClient = billingClient;

        // Initial sync: the purchases query reports the remove-ads state, and the details query
        // with useOfflineCache false only fills skuDetailsListOfflineCache, since
        // EmptySkuListListener ignores the list.
        whenConnected(this.activity, new Runnable() {
            @Override
            public void run() {
                queryPurchases(BillingManager.this, BillingManager.this.activity, BillingManager.this.removeAdsListener);


                getSkuDetailsList(BillingManager.this.activity, false, EmptySkuListListener.instance);
            }
        });
    }

    /**
     * Checks whether purchased by the user which allow to remove ads.
     */
    public static final void queryPurchases(BillingManager billingManager, Activity activity, Function1 purchasesListener) {
        // Wraps purchasesListener in PurchasesResponseListener up front; the query itself, carried
        // by PurchaseQueryListener, only starts once the client is connected.
        PurchasesResponseListener callback = new PurchasesResponseListener(billingManager, purchasesListener);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "purchasesListener");
        billingManager.whenConnected(activity, new PurchaseQueryListener(billingManager, callback, activity));
    }

    public final void getSkuDetailsList(Activity activity, boolean useOfflineCache, final Function1<List<? extends c.b.a.a.j_2>, Unit> skuDetailsListListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetailsListListener, "skuDetailsListListener");
        // A non-null cache is delivered synchronously and useOfflineCache is not consulted; only
        // the uncached path passes it on to SkuDetailsQuery.
        List cache = this.skuDetailsListOfflineCache;
        List cache3;
        if (cache != null) {
            skuDetailsListListener.invoke(cache);
            StringBuilder append = new StringBuilder().append("getSkuDetailsList: cache found: ");
            cache3 = skuDetailsListOfflineCache;
            if (cache3 != null) {
                append = append.append(cache3);
                FileUtils.Companion.log(append.toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("skuDetailsListOfflineCache");
                throw null;
            }
        } else {
            // Stores the queried list before forwarding it, so the next call takes the cached
            // branch. Two calls made before the first result arrives both start a query.
            class SkuDetailsListCallback extends Lambda<Unit> implements Function1<List<? extends c.b.a.a.j_2>, Unit> {
                SkuDetailsListCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(List<? extends c.b.a.a.j_2> list) {
                    Intrinsics.checkNotNullParameter(list, "it");
                    skuDetailsListOfflineCache = list;
                    skuDetailsListListener.invoke(list);
                    return Unit.INSTANCE;
                }
            }

            SkuDetailsListCallback callback = new SkuDetailsListCallback();
            whenConnected(activity, new SkuDetailsQuery(this, callback, useOfflineCache, activity));
        }
    }

    /**
     * The work runs synchronously when already connected, otherwise after a successful setup, and
     * not at all when setup fails.
     */
    public final void whenConnected(Activity activity, final Runnable runnable) {
        if (billingClient.a()) {
            runnable.run();
        } else {
            c.b.a.a.c_2 billingClient = this.billingClient;
            BillingSetupListener callback = new BillingSetupListener(runnable, activity);
            c.b.a.a.d clientImpl = (c.b.a.a.d) billingClient;
            c.b.a.a.g_2 billingResult;
            if (clientImpl.a()) {
                c.h.b.b.h.h.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingResult = t.k;
            } else {
                // a_5 tracks the connection state: going by the log messages, 1 means a connection
                // is already under way and 3 means the client was closed; both end in callback.a
                // without binding.
                int type = clientImpl.a_5;
                if (type == 1) {
                    c.h.b.b.h.h.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    billingResult = t.d;
                } else if (type == 3) {
                    c.h.b.b.h.h.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    billingResult = t.l;
                } else {
                    // Marks the client as connecting before binding, so a second whenConnected in
                    // the meantime takes the value-1 branch instead of binding twice.
                    clientImpl.a_5 = 1;
                    x receiverHolder = clientImpl.d;
                    w receiverState = receiverHolder.b;
                    Context context = receiverHolder.a;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiverState.b guards registration, so the receiver for the
                    // PURCHASES_UPDATED broadcast is registered with the context at most once
                    // across retries.
                    if (!receiverState.b) {
                        context.registerReceiver(receiverState.c_4.b, intentFilter);
                        receiverState.b = true;
                    }
                    c.h.b.b.h.h.a.a("BillingClient", "Starting in-app billing setup.");
                    // The new s keeps the callback and is the connection passed to bindService, so
                    // on a successful bind the method returns without invoking the callback here.
                    clientImpl.h = new s(clientImpl, callback);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> resolveInfos = clientImpl.f.getPackageManager().queryIntentServices(intent, 0);
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        // Only the first resolved service is tried, and only if it belongs to
                        // com.android.vending and names a class.
                        ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.get(0);
                        if (resolveInfo.serviceInfo != null) {
                            String packageName = resolveInfo.serviceInfo.packageName;
                            String className = resolveInfo.serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(component);
                                intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                                if (clientImpl.f.bindService(intent2, clientImpl.h, 1)) {
                                    c.h.b.b.h.h.a.a("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            c.h.b.b.h.h.a.b("BillingClient", message);
                        }
                    }
                    // Every path that fails to bind ends here: the state goes back to 0 so a later
                    // call can try again, and callback.a gets t.c.
                    clientImpl.a_5 = 0;
                    c.h.b.b.h.h.a.a("BillingClient", "Billing service unavailable on device.");
                    billingResult = t.c;
                }
            }
            // BillingSetupListener runs the runnable only when the result's a is 0; any other
            // result sets AppState.bannerHeight to 0 and shows a toast.
            callback.a(billingResult);
        }
    }

    /**
     * Reads the raw purchase JSON, preferring a "token" key and falling back to "purchaseToken";
     * org.json optString yields an empty string when neither exists.
     */
    private final String acknowledgeToken(c.b.a.a.h_2 purchase) {
        JSONObject obj = purchase.c;
        return obj.optString("token", obj.optString("purchaseToken"));
    }

}
