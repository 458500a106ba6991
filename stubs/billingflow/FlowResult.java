// Stands in for Play Billing's BillingResult on the purchase-launch path (inlined under billingflow.*).
package billingflow;

public final class FlowResult {
    public int code;
    public String message;

    static FlowResult of(int code, String message) {
        FlowResult result = new FlowResult();
        result.code = code;
        result.message = message;
        return result;
    }
}
