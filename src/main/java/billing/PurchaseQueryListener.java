/*
 * Turns a purchase query's answer into a yes or no for one PurchaseStatusCallback and updates the
 * owner's needQueryPurchases flag. On response code 0 it reports true for the first purchase whose
 * a() is 1 or that lists a SKU found in mIBillingConfig, and false otherwise. Either way it clears
 * the flag, so later queries answer from storage. On any other code it reports false and leaves
 * the flag set.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import store.ResponseResult;

public final class PurchaseQueryListener {
    public final BillingManager owner;
    public final BillingRegistry.PurchaseStatusCallback callback;

    public final void onQueryPurchasesResponse(ResponseResult result, List purchases) {
        BillingManager manager = this.owner;
        BillingRegistry.PurchaseStatusCallback statusCallback = this.callback;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // For example, given P1 with a() of 2 and SKUs ["x"], then P2 with a() of 1, and a
        // configured list ["y"], P1 is skipped and P2 reports true.
        if (result.responseCode == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.a() == 1) {
                    manager.needQueryPurchases = false;
                    Intrinsics.checkNotNullParameter(Boolean.TRUE, "value");
                    // A null callback still has needQueryPurchases cleared before returning.
                    if (statusCallback == null) {
                        return;
                    }
                } else {
                    // Otherwise the purchase counts when one of its SKUs is configured.
                    boolean configured = false;
                    Iterator<String> skus = purchase.c().iterator();
                    while (skus.hasNext()) {
                        String sku = skus.next();
                        BillingConfig billingConfig = manager.mIBillingConfig;
                        if (billingConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                            throw null;
                        }
                        if (billingConfig.getSkuList().contains(sku)) {
                            configured = true;
                            break;
                        }
                    }
                    if (!configured) {
                        continue;
                    }
                    manager.needQueryPurchases = false;
                    Intrinsics.checkNotNullParameter(Boolean.TRUE, "value");
                    if (statusCallback == null) {
                        return;
                    }
                }
                statusCallback.onPurchaseStatus(true);
                return;
            }
            // No match, including an empty list, still clears needQueryPurchases, so later
            // queryPurchases calls answer from the stored flag rather than the client.
            Intrinsics.checkNotNullParameter(Boolean.FALSE, "value");
            manager.needQueryPurchases = false;
            if (statusCallback == null) {
                return;
            }
        } else {
            // A failed query keeps needQueryPurchases set so the next call asks the client again.
            manager.needQueryPurchases = true;
            Intrinsics.checkNotNullParameter(Boolean.FALSE, "value");
            if (statusCallback == null) {
                return;
            }
        }
        statusCallback.onPurchaseStatus(false);
    }

    public PurchaseQueryListener(BillingManager billingManager, BillingRegistry.PurchaseStatusCallback purchaseStatusCallback) {
        this.owner = billingManager;
        this.callback = purchaseStatusCallback;
    }
}
