// Stands in for Play Billing's BillingResult (inlined under store.*).
package store;

public final class ResponseResult {
    public final int responseCode;
    public final String debugMessage;

    public ResponseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
