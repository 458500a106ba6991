// Stands in for Play Billing's querySkuDetails call (inlined under store.*): the details of the
// asked products that the store sells, answered on the main thread.
package store;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import billing.SkuDetailsResponseHandler;

public final class SkuDetailsTask implements Callable<Void> {
    final b_2 client;
    final String type;
    final ArrayList<SkuEntry> entries;
    final SkuDetailsResponseHandler handler;

    public SkuDetailsTask(b_2 client, String type, ArrayList<SkuEntry> entries, SkuDetailsResponseHandler handler) {
        this.client = client;
        this.type = type;
        this.entries = entries;
        this.handler = handler;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<SkuDetails> details = new ArrayList<>();
        Map<String, String> prices = b_2.testStorePrices;
        for (SkuEntry entry : entries) {
            if (prices != null && prices.containsKey(entry.sku)) {
                details.add(new SkuDetails(new JSONObject().put("productId", entry.sku).put("type", type)
                        .put("price", prices.get(entry.sku)).toString()));
            }
        }
        client.c.post(() -> handler.onSkuDetailsResponse(Results.OK, details));
        return null;
    }
}
