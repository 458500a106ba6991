// Stands in for Play Billing's acknowledge call (inlined under store.*); the in-memory store keeps
// no acknowledgement state.
package store;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable<Void> {
    public AcknowledgeTask(b_2 client, AcknowledgeRequest request) {
    }

    @Override
    public Void call() {
        return null;
    }
}
