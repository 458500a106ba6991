// Stands in for firebase-messaging's ProxyNotificationInitializer (renamed messaging.ProxyNotificationUpdater).
package messaging;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationUpdater {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    public static void update(Context context, boolean delegationEnabled, TaskCompletionSource<Void> completion) {
        try {
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (delegationEnabled) {
                manager.setNotificationDelegate(GMS_PACKAGE);
            } else if (GMS_PACKAGE.equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
        } finally {
            completion.trySetResult(null);
        }
    }
}
