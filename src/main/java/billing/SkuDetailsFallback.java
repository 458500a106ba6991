/*
 * Chains a details fetch into a purchase status query. Whether prices arrive or fail, it calls
 * queryPurchases with the wrapped PurchaseStatusCallback.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsFallback extends BillingRegistry.SkuDetailsCallback {
    public final BillingManager owner;
    public final BillingRegistry.PurchaseStatusCallback callback;

    public SkuDetailsFallback(BillingManager manager, BillingRegistry.PurchaseStatusCallback purchaseStatusCallback) {
        this.owner = manager;
        this.callback = purchaseStatusCallback;
    }

    /**
     * The error and the price are otherwise unused; a null priceDefault is rejected by the check.
     */
    @Override
    public void onError(Error error, String priceDefault) {
        Intrinsics.checkNotNullParameter(priceDefault, "priceDefault");
        BillingManager manager = this.owner;
        BillingRegistry.PurchaseStatusCallback statusCallback = this.callback;
        manager.queryPurchases(statusCallback);
    }

    /**
     * The map is not read beyond its null check.
     */
    @Override
    public void onSkuDetails(HashMap<String, SkuDetails> mapSkuDetails) {
        Intrinsics.checkNotNullParameter(mapSkuDetails, "mapSkuDetails");
        BillingManager manager = this.owner;
        BillingRegistry.PurchaseStatusCallback statusCallback = this.callback;
        manager.queryPurchases(statusCallback);
    }
}
