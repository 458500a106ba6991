// Stands in for Play Billing's BillingClientStateListener (inlined under store.*).
package store;

public interface ConnectionListener {
    void onSetupFinished(ResponseResult result);

    void onDisconnected();
}
