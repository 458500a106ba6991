// Stands in for Play Billing's getBuyIntent call (inlined under billingflow.*): the store's answer
// to a purchase request; a product the store sells gets a BUY_INTENT for the purchase screen.
package billingflow;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class BuyIntentCall implements Callable<Bundle> {
    final b_2 client;
    final String sku;

    /**
     * skuType is ignored here.
     */
    public BuyIntentCall(b_2 client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        // Answers from the in-memory store instead of Play: RESPONSE_CODE 4 for a product it
        // doesn't sell or when no store is open.
        if (b_2.testStorePrices == null || !b_2.testStorePrices.containsKey(sku)) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "Item unavailable.");
            return answer;
        }
        b_2.checkoutSku = sku;
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.e, 0,
                new Intent(client.e, ProxyBillingActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}
