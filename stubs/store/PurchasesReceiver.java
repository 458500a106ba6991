// Stands in for Play Billing's purchases-updated receiver (inlined under store.*): turns the
// PURCHASES_UPDATED broadcast into a result and its purchases (null when none came).
package store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class PurchasesReceiver extends BroadcastReceiver {
    public final ReceiverManager parent;
    final PurchasesListener listener;
    public boolean registered;

    public PurchasesReceiver(ReceiverManager parent, PurchasesListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ResponseResult result = new ResponseResult(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<Purchase> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                for (String json : data) purchases.add(new Purchase(json));
            } catch (Exception e) {
                purchases = null;
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
