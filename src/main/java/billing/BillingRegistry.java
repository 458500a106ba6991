/*
 * Exposes one BillingManager shared by all callers and the callback types it reports through.
 * SkuDetailsCallback.onError carries a default price string alongside the error for the caller to
 * use. PurchasesCallback receives only the unacknowledged purchases from a successful update, and
 * onFailed for failures other than code 1.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;

public final class BillingRegistry {
    public static final BillingRegistry empty = null;
    public static final BillingManager manager = new BillingManager();

    // The prices for the subscription dialog: those already fetched, else a fetch.
    public static void querySkuDetails(SkuDetailsCallback callback) {
        if (!manager.mapSkuDetails.isEmpty()) {
            callback.onSkuDetails(manager.mapSkuDetails);
        } else {
            manager.fetchSkuDetailsWithTimeout(callback);
        }
    }

    public interface PurchaseStatusCallback {
        void onPurchaseStatus(boolean flag_paid);
    }

    public abstract static class SkuDetailsCallback {
        public abstract void onSkuDetails(HashMap<String, SkuDetails> skuDetails);

        public abstract void onError(Error error, String priceDefault);
    }

    public abstract static class PurchasesCallback {
        public abstract void onPurchased(ArrayList<Purchase> purchases);

        public abstract void onFailed();
    }
}
