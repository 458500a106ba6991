// Stands in for Play Billing's BillingBroadcastManager (inlined under store.*).
package store;

import android.content.Context;

public final class ReceiverManager {
    public final Object context;
    public final Object receiver;

    public ReceiverManager(Context context, PurchasesListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this, listener);
    }
}
