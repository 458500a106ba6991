// Stands in for Play Billing's consume call (inlined under store.*). Play does not consume
// subscriptions, so the call changes nothing.
package store;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable<Void> {
    public ConsumeTask(b_2 client, ConsumeRequest request) {
    }

    @Override
    public Void call() {
        return null;
    }
}
