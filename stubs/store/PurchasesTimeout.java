// Stands in for Play Billing's queryPurchases timeout (inlined under store.*).
package store;

import billing.PurchaseQueryListener;
import support.EmptyLists;

public final class PurchasesTimeout implements Runnable {
    final PurchaseQueryListener listener;

    public PurchasesTimeout(PurchaseQueryListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(Results.SERVICE_TIMEOUT, EmptyLists.LIST);
    }
}
