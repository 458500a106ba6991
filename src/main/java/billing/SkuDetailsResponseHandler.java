package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;

import store.ResponseResult;
import y5.hu2;

public final class SkuDetailsResponseHandler {
    public final BillingManager owner;
    public final BillingRegistry.SkuDetailsCallback callback;

    public final void onSkuDetailsResponse(ResponseResult result, List skuDetailsList) {
        hu2.g(this.callback, "$callback");
        BillingManager manager = this.owner;
        hu2.g(manager, "this$0");
        hu2.g(result, "result");
        if (skuDetailsList == null) {
            String message = "ResponseCode != OK || SKUs Empty";
            Error ex = new Error(message);
            BillingConfig billingConfig = manager.mIBillingConfig;
            if (billingConfig == null) {
                hu2.o("mIBillingConfig");
                throw null;
            } else {
                billingConfig.close();
                this.callback.onError(ex, "3.9 $/week");
                return;
            }
        }
        if (result.responseCode == 0) {
            for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                HashMap<String, SkuDetails> hashMap = manager.mapSkuDetails;
                String sku = skuDetails.b();
                hu2.e(sku, "skuDetails.sku");
                hashMap.put(sku, skuDetails);
            }
        }
        hu2.g(manager.mapSkuDetails, "value");
        if (!manager.mapSkuDetails.isEmpty()) {
            this.callback.onSkuDetails(manager.mapSkuDetails);
            return;
        }
        String message2 = "SkuDetails Empty";
        Error ex2 = new Error(message2);
        BillingConfig billingConfig2 = manager.mIBillingConfig;
        if (billingConfig2 == null) {
            hu2.o("mIBillingConfig");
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
