/*
 * Turns a details query result into a call on one SkuDetailsCallback, merging successful details
 * into the owner's shared mapSkuDetails. A null list always ends in close and onError. Otherwise
 * the whole map, including entries from earlier fetches, decides between onSkuDetails and a
 * "SkuDetails Empty" error.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import store.ResponseResult;

public final class SkuDetailsResponseHandler {
    public final BillingManager owner;
    public final BillingRegistry.SkuDetailsCallback callback;

    public final void onSkuDetailsResponse(ResponseResult result, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(this.callback, "$callback");
        BillingManager manager = this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (skuDetailsList == null) {
            String message = "ResponseCode != OK || SKUs Empty";
            Error ex = new Error(message);
            BillingConfig billingConfig = manager.mIBillingConfig;
            if (billingConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                throw null;
            } else {
                billingConfig.close();
                this.callback.onError(ex, "3.9 $/week");
                return;
            }
        }
        // With a non-zero code the list is ignored. With code 0 each entry is put under its b()
        // key, so a repeated key keeps the last entry.
        if (result.responseCode == 0) {
            for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                HashMap<String, SkuDetails> hashMap = manager.mapSkuDetails;
                String sku = skuDetails.b();
                Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
                hashMap.put(sku, skuDetails);
            }
        }
        Intrinsics.checkNotNullParameter(manager.mapSkuDetails, "value");
        // For example, code 0 with an empty list and two entries already cached reports success
        // with those two; with nothing cached it reports "SkuDetails Empty".
        if (!manager.mapSkuDetails.isEmpty()) {
            // The callback receives the live shared map, so later fetches change the same object
            // it holds.
            this.callback.onSkuDetails(manager.mapSkuDetails);
            return;
        }
        String message2 = "SkuDetails Empty";
        Error ex2 = new Error(message2);
        BillingConfig billingConfig2 = manager.mIBillingConfig;
        if (billingConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
            throw null;
        } else {
            billingConfig2.close();
            this.callback.onError(ex2, "3.9 $/week");
        }
    }

    public SkuDetailsResponseHandler(BillingRegistry.SkuDetailsCallback skuDetailsCallback, BillingManager billingManager) {
        this.callback = skuDetailsCallback;
        this.owner = billingManager;
    }
}
