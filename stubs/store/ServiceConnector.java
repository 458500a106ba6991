// Stands in for Play Billing's BillingServiceConnection (inlined under store.*): the Play service
// connection; here no Play service exists to bind.
package store;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

public final class ServiceConnector implements ServiceConnection {
    final b_2 client;
    final ConnectionListener listener;

    public ServiceConnector(b_2 client, ConnectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.h = client.k = true;
        listener.onSetupFinished(Results.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.onDisconnected();
    }
}
