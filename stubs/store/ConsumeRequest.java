// Stands in for Play Billing's ConsumeParams (inlined under store.*).
package store;

public final class ConsumeRequest {
    public String purchaseToken;
}
