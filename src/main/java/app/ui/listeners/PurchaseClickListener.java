/*
 * Dispatches a click by kind: 0 sets heading level 6 in a NoteActivity target's editor, 1
 * dismisses a Dialog target, and any other value starts a purchase of the plan chosen in a
 * SubscriptionDialog target. The purchase path finds that plan's SkuDetails in the shared
 * BillingManager, stores it there with a PurchaseListener, fills billingFlowParams and checks the
 * billing client's flags in turn. If every check passes, it gets a Bundle through a Callable,
 * waits at most 5000 ms and, on response code 0, starts ProxyBillingActivity with the Bundle's
 * BUY_INTENT. Failures become FlowResult values passed to billingClient.c.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.telsano.camscannerhd.activity.NoteActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billing.BillingManager;
import billing.BillingRegistry;
import billingflow.BuyIntentCall;
import billingflow.ExtraParamsBuyIntentCall;
import billingflow.FlowResult;
import billingflow.FlowResults;
import playbilling.BillingLog;
import playbilling.ReadOnlyArrayList;
import playbilling.ReadOnlyList;
import playbilling.ReadOnlyListIterator;
import subscription.PurchaseListener;
import subscription.SubscriptionDialog;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; it is fixed at construction and must be paired with a target of
     * the matching type.
     */
    public final int kind;
    /**
     * Cast to NoteActivity for kind 0, Dialog for kind 1 and SubscriptionDialog otherwise, so a
     * mismatched target throws ClassCastException on click.
     */
    public final Object target;

    public PurchaseClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((NoteActivity) obj).editor.setHeading(6);
                break;
            case 1:
                ((Dialog) obj).dismiss();
                break;
            default:
                // The dialog supplies both the Activity later used to start the launch intent and
                // the plan id used as the key into mapSkuDetails.
                SubscriptionDialog dialog = (SubscriptionDialog) obj;
                Activity activity = dialog.activity;
                String selectedPlan = dialog.selectedPlan;
                PurchaseListener purchaseListener = new PurchaseListener(dialog);
                // BillingRegistry.manager is a static field, so this click reads and changes the
                // one BillingManager shared through it.
                BillingManager manager = BillingRegistry.manager;
                SkuDetails purchasedSkuDetails = manager.mapSkuDetails.get(selectedPlan);
                // A plan id with no entry in mapSkuDetails ends the click with onFailed and leaves
                // the manager's currentSkuDetails and purchasesCallback unchanged.
                if (purchasedSkuDetails == null) {
                    purchaseListener.onFailed();
                    break;
                } else {
                    SkuDetails details = manager.mapSkuDetails.get(selectedPlan);
                    if (details != null) {
                        // The chosen details and the listener are stored on the manager before any
                        // check below, so they stay set even when the flow later fails.
                        manager.currentSkuDetails = details;
                        manager.purchasesCallback = purchaseListener;
                        // The list holds the selected item; the checks that follow enforce the
                        // rules for any item list: it is not empty, has no null entries and, with
                        // several items, shares one c() and one d() value.
                        ArrayList skuDetailsParamsList = new ArrayList();
                        skuDetailsParamsList.add(details);
                        if (skuDetailsParamsList.isEmpty()) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (skuDetailsParamsList.contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // With several items, each c() value must equal the first one's: a first
                        // item with "subs" and another with "inapp" throws, but the pair passes
                        // when either value is "play_pass_subs". The loop also compares the first
                        // item with itself, which always passes.
                        if (skuDetailsParamsList.size() > 1) {
                            SkuDetails skuDetails = (SkuDetails) skuDetailsParamsList.get(0);
                            String firstType = skuDetails.c();
                            int size = skuDetailsParamsList.size();
                            for (int index = 0; index < size; index++) {
                                SkuDetails other = (SkuDetails) skuDetailsParamsList.get(index);
                                if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs") && !firstType.equals(other.c())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            // The d() values must all match the first item's under the same
                            // exemption, which is keyed on the c() values and not on d().
                            String firstPackage = skuDetails.d();
                            int size2 = skuDetailsParamsList.size();
                            for (int index = 0; index < size2; index++) {
                                SkuDetails other = (SkuDetails) skuDetailsParamsList.get(index);
                                if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs") && !firstPackage.equals(other.d())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        com.android.billingclient.api.d_2 billingFlowParams = new com.android.billingclient.api.d_2();
                        // a is true whenever the first item's d() string is non-empty. It is the
                        // only field set here that can make hasExtraParams true below, because h
                        // is false, b and d are null and e is 0.
                        billingFlowParams.a = !((SkuDetails) skuDetailsParamsList.get(0)).d().isEmpty();
                        billingFlowParams.b = null;
                        billingFlowParams.d = null;
                        billingFlowParams.c = null;
                        billingFlowParams.e = 0;
                        billingFlowParams.g = new ArrayList(skuDetailsParamsList);
                        billingFlowParams.h = false;
                        billingFlowParams.f = ReadOnlyArrayList.EMPTY;
                        b_2 billingClient = manager.mBillingClient;
                        // Launch the purchase flow; failures are reported back through the client.
                        FlowResult result;
                        // Three labeled blocks route the result. break failed jumps to the
                        // billingClient.c call at the end. break disconnected first sets
                        // serviceDisconnected and then reaches that call. break finished skips it.
                        // Control also falls out of the disconnected block when billingClient.a()
                        // returns false.
                        finished:
                        {
                            failed:
                            {
                                disconnected:
                                {
                                    if (billingClient.a()) {
                                        ArrayList<SkuDetails> skuList = new ArrayList<>();
                                        skuList.addAll(billingFlowParams.g);
                                        ReadOnlyList products = billingFlowParams.f;
                                        Iterator<SkuDetails> skuIterator = skuList.iterator();
                                        // Only the first SkuDetails supplies sku and skuType; any
                                        // further items are passed later as additionalSkus.
                                        SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
                                        ReadOnlyListIterator productIterator = (ReadOnlyListIterator) products.listIterator(0);
                                        c_2 firstProduct = (c_2) (productIterator.hasNext() ? productIterator.next() : null);
                                        String sku = firstSku.b();
                                        String skuType = firstSku.c();
                                        // Capability checks run in a fixed order. The first one
                                        // that fails calls BillingLog.warn, picks its FlowResults
                                        // constant and breaks to failed, where billingClient.c
                                        // reports it. A "subs" item, for example, fails here when
                                        // h is false, before extra params are checked.
                                        if (skuType.equals("subs") && !billingClient.h) {
                                            BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                                            result = FlowResults.subscriptionsNotSupported;
                                            break failed;
                                        }
                                        // Setting any one of these fields counts as extra params,
                                        // including a on its own from a non-empty first d()
                                        // string. With j false, that yields
                                        // extraParamsNotSupported.
                                        boolean hasExtraParams = billingFlowParams.h || billingFlowParams.b != null
                                                || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a;
                                        if (hasExtraParams && !billingClient.j) {
                                            BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            result = FlowResults.extraParamsNotSupported;
                                            break failed;
                                        }
                                        // Several items need o set, and a non-empty products list
                                        // needs p set; otherwise each gets its own FlowResults
                                        // constant.
                                        if (skuList.size() > 1 && !billingClient.o) {
                                            BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                            result = FlowResults.multiItemNotSupported;
                                            break failed;
                                        }
                                        if (!products.isEmpty() && !billingClient.p) {
                                            BillingLog.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            result = FlowResults.productDetailsNotSupported;
                                            break failed;
                                        }
                                        // r is read once and reused below to add
                                        // enableAlternativeBilling; with r set, j must also be set
                                        // or the flow stops here.
                                        boolean alternativeBilling = billingClient.r;
                                        if (alternativeBilling && !billingClient.j) {
                                            BillingLog.warn("BillingClient", "Current client doesn't support alternative billing.");
                                            result = FlowResults.alternativeBillingNotSupported;
                                            break failed;
                                        }
                                        Handler handler;
                                        Callable callable;
                                        // With j set, the call gets a bundle of extras and a
                                        // chosen API version; otherwise BuyIntentCall receives
                                        // only the client, sku and skuType.
                                        if (billingClient.j) {
                                            boolean supportsVersion9 = billingClient.k;
                                            boolean pendingPurchasesEnabled = billingClient.q;
                                            String libraryVersion = billingClient.b;
                                            // The bundle always carries playBillingLibraryVersion
                                            // taken from billingClient.b; the keys after it are
                                            // added only when their values are present.
                                            Bundle extras = new Bundle();
                                            extras.putString("playBillingLibraryVersion", libraryVersion);
                                            int prorationMode = billingFlowParams.e;
                                            // Each optional key follows one rule: a non-zero e or
                                            // a non-empty b, d or c string adds its key, and an
                                            // absent value leaves the key out rather than adding
                                            // an empty one.
                                            if (prorationMode != 0) {
                                                extras.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                                extras.putString("accountId", billingFlowParams.b);
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                                extras.putString("obfuscatedProfileId", billingFlowParams.d);
                                            }
                                            if (billingFlowParams.h) {
                                                extras.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                                extras.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("paymentsPurchaseParams", null);
                                            }
                                            // enablePendingPurchases needs both k and q; if either
                                            // is false, the key is left out.
                                            if (supportsVersion9 && pendingPurchasesEnabled) {
                                                extras.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBilling) {
                                                extras.putBoolean("enableAlternativeBilling", true);
                                            }
                                            ArrayList<String> additionalSkus;
                                            ArrayList<String> additionalSkuTypes;
                                            if (!skuList.isEmpty()) {
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> offerIds = new ArrayList<>();
                                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                boolean hasOfferType = false;
                                                boolean hasSerializedDocid = false;
                                                // Each item adds one entry to offerIdTokens,
                                                // offerIds, offerTypes and serializedDocids even
                                                // when the value is empty or 0, so entry i stays
                                                // aligned with item i. For two items with offer ids
                                                // "" and "x", offerIds becomes ["", "x"] and
                                                // hasOfferId turns true.
                                                for (SkuDetails item : skuList) {
                                                    // Unlike the other lists, detailsTokens only gets
                                                    // non-empty tokens, so its positions need not match
                                                    // item positions.
                                                    if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                                        detailsTokens.add(item.b.optString("skuDetailsToken"));
                                                    }
                                                    String offerIdToken = item.b.optString("offerIdToken");
                                                    // offer_id_token is read only as a fallback when
                                                    // offerIdToken is empty.
                                                    if (offerIdToken.isEmpty()) {
                                                        offerIdToken = item.b.optString("offer_id_token");
                                                    }
                                                    String offerId = item.b.optString("offer_id");
                                                    int offerType = item.b.optInt("offer_type");
                                                    String serializedDocid = item.b.optString("serializedDocid");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(offerType);
                                                    hasOfferType |= offerType != 0;
                                                    hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                    serializedDocids.add(serializedDocid);
                                                }
                                                // Each aligned list goes into the bundle only if at
                                                // least one entry is non-empty or non-zero; the
                                                // whole list, empty entries included, is then added.
                                                if (!detailsTokens.isEmpty()) {
                                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (hasOfferIdToken) {
                                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferId) {
                                                    extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferType) {
                                                    extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                if (hasSerializedDocid) {
                                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                // The first item travels as sku and skuType, so only
                                                // items from index 1 on are listed. Three items give
                                                // additionalSkus and additionalSkuTypes of two
                                                // entries each.
                                                if (skuList.size() > 1) {
                                                    additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                    additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                    for (int index = 1; index < skuList.size(); index++) {
                                                        additionalSkus.add(skuList.get(index).b());
                                                        additionalSkuTypes.add(skuList.get(index).c());
                                                    }
                                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                additionalSkus = new ArrayList<>(products.size() - 1);
                                                additionalSkuTypes = new ArrayList<>(products.size() - 1);
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                if (products.size() > 0) {
                                                    products.get(0);
                                                    throw null;
                                                }
                                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                if (!detailsTokens.isEmpty()) {
                                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // This check has to follow the bundle build, because
                                            // SKU_OFFER_ID_TOKEN_LIST is present only when some
                                            // item had an offer id token. In that case m must be
                                            // set, or offerTokenNotSupported is reported.
                                            if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                                result = FlowResults.offerTokenNotSupported;
                                                break failed;
                                            }
                                            boolean hasPackageName;
                                            // hasPackageName records whether the first item's d()
                                            // string was non-empty; the version choice below uses
                                            // it to pick 15.
                                            if (!TextUtils.isEmpty(firstSku.d())) {
                                                extras.putString("skuPackageName", firstSku.d());
                                                hasPackageName = true;
                                            } else {
                                                if (firstProduct != null) {
                                                    throw null;
                                                }
                                                hasPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("accountName", null);
                                            }
                                            // A null launch intent only logs a warning, and the
                                            // flow goes on without proxy keys.
                                            Intent launchIntent = activity.getIntent();
                                            if (launchIntent == null) {
                                                BillingLog.warn("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(launchIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = launchIntent.getStringExtra("PROXY_PACKAGE");
                                                extras.putString("proxyPackage", proxyPackage);
                                                try {
                                                    extras.putString("proxyPackageVersion",
                                                            billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    extras.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The first matching case sets the version: p with a
                                            // non-empty products list gives 17, otherwise n with a
                                            // package name gives 15, otherwise k gives 9,
                                            // otherwise h picks 7 or 6. For example, p false, n
                                            // true and a non-empty first d() string give 15.
                                            int apiVersion;
                                            if (billingClient.p && !products.isEmpty()) {
                                                apiVersion = 17;
                                            } else if (billingClient.n && hasPackageName) {
                                                apiVersion = 15;
                                            } else if (billingClient.k) {
                                                apiVersion = 9;
                                            } else {
                                                apiVersion = billingFlowParams.h ? 7 : 6;
                                            }
                                            callable = new ExtraParamsBuyIntentCall(billingClient, apiVersion, sku, skuType, billingFlowParams, extras);
                                            // Both kinds of call use the same billingClient.c
                                            // Handler.
                                            handler = billingClient.c;
                                        } else {
                                            callable = new BuyIntentCall(billingClient, sku, skuType);
                                            handler = billingClient.c;
                                        }
                                        // billingClient.f receives the callable, 5000L, null and
                                        // the handler; get then waits at most 5000 ms for the
                                        // response Bundle.
                                        Future future = billingClient.f(callable, 5000L, null, handler);
                                        try {
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // BillingLog reads the response code and debug message
                                            // from the Bundle; only code 0 continues to the
                                            // launch.
                                            int code = BillingLog.responseCode(response, "BillingClient");
                                            String message = BillingLog.debugMessage(response, "BillingClient");
                                            // A non-zero code, say 3, becomes a new FlowResult
                                            // holding 3 and the message and is reported here.
                                            // break finished then skips the report at the end, so
                                            // it is not sent twice.
                                            if (code != 0) {
                                                BillingLog.warn("BillingClient", "Unable to buy item, Error response code: " + code);
                                                result = new FlowResult();
                                                result.code = code;
                                                result.message = message;
                                                billingClient.c(result);
                                                break finished;
                                            }
                                            // ProxyBillingActivity is started from the dialog's
                                            // activity, with the Bundle's BUY_INTENT PendingIntent
                                            // passed as the BUY_INTENT extra.
                                            Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(buyIntent);
                                        } catch (TimeoutException | CancellationException e) {
                                            BillingLog.warnWithCause("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            result = FlowResults.serviceTimeout;
                                            break failed;
                                        } catch (Exception e) {
                                            BillingLog.warnWithCause("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            break disconnected;
                                        }
                                        // Success sets ok and skips billingClient.c, so this
                                        // method reports only failures.
                                        result = FlowResults.ok;
                                        break finished;
                                    }
                                }
                                // Reached when a() returned false or after the general exception
                                // catch.
                                result = FlowResults.serviceDisconnected;
                            }
                            // Reached by every break failed and by the fall-through above, so each
                            // capability failure, timeout and disconnect is reported here once.
                            billingClient.c(result);
                        }
                    }
                }
                break;
        }
    }
}
