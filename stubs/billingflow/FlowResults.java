// Stands in for Play Billing's fixed launch results (zzbb, inlined under billingflow.*).
package billingflow;

public final class FlowResults {
    public static final FlowResult ok = FlowResult.of(0, "");
    public static final FlowResult serviceDisconnected = FlowResult.of(-1, "Service disconnected.");
    public static final FlowResult serviceTimeout = FlowResult.of(-3, "Timeout communicating with service.");
    public static final FlowResult subscriptionsNotSupported = FlowResult.of(-2, "Client does not support subscriptions.");
    public static final FlowResult extraParamsNotSupported = FlowResult.of(-2, "Client does not support extra params.");
    public static final FlowResult multiItemNotSupported = FlowResult.of(-2, "Client does not support multi-item purchases.");
    public static final FlowResult productDetailsNotSupported = FlowResult.of(-2, "Client does not support ProductDetails.");
    public static final FlowResult alternativeBillingNotSupported = FlowResult.of(-2, "Play Store version installed does not support alternative billing.");
    public static final FlowResult offerTokenNotSupported = FlowResult.of(-2, "Client does not support offer tokens.");
}
