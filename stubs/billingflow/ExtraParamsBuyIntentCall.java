// Stands in for Play Billing's getBuyIntentExtraParams call (inlined under billingflow.*).
package billingflow;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;

public final class ExtraParamsBuyIntentCall extends BuyIntentCall {
    /**
     * apiVersion, params and extras are ignored; Play receives them.
     */
    public ExtraParamsBuyIntentCall(b_2 client, int apiVersion, String sku, String skuType, d_2 params, Bundle extras) {
        super(client, sku, skuType);
    }
}
