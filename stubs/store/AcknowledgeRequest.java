// Stands in for Play Billing's AcknowledgePurchaseParams (inlined under store.*).
package store;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
