// Stands in for Play Billing's PurchasesUpdatedListener (inlined under store.*).
package store;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(ResponseResult result, List<Purchase> purchases);
}
