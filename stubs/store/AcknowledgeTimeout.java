// Stands in for Play Billing's acknowledge timeout (inlined under store.*).
package store;

import callbacks.AcknowledgeResponseListener;

public final class AcknowledgeTimeout implements Runnable {
    final AcknowledgeResponseListener listener;

    public AcknowledgeTimeout(AcknowledgeResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledged(Results.SERVICE_TIMEOUT);
    }
}
