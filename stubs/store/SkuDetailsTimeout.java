// Stands in for Play Billing's querySkuDetails timeout (inlined under store.*).
package store;

import billing.SkuDetailsResponseHandler;

public final class SkuDetailsTimeout implements Runnable {
    final SkuDetailsResponseHandler handler;

    public SkuDetailsTimeout(SkuDetailsResponseHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onSkuDetailsResponse(Results.SERVICE_TIMEOUT, null);
    }
}
