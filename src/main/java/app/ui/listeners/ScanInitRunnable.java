/*
 * Performs one of two background start-up tasks, picked by kind. Kind 0 makes a grayscale copy of
 * the filter screen's original bitmap and queues UI updates to show it. Any other kind sets up
 * proxy notification handling for a FirebaseMessaging instance. This second path runs only once
 * per install, controlled by a stored flag, and on API 29 or higher it reads a delegation setting
 * from the app's manifest meta-data first.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.telsano.camscannerhd.activity.CurrentFilterActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.scanlibrary.ScanActivity;

import messaging.ProxyNotificationUpdater;

public final class ScanInitRunnable implements Runnable {

    public final int kind;
    public final Object owner;

    public ScanInitRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                CurrentFilterActivity activity = (CurrentFilterActivity) this.owner;
                int POSITION = CurrentFilterActivity.position;
                try {
                    // This work runs off the UI thread, and every view change is queued with
                    // runOnUiThread.
                    activity.filteredBitmap = ScanActivity.getGrayBitmap(activity.originalBitmap);
                } catch (OutOfMemoryError e) {
                    // The recovery task is queued before the preview task below. After an
                    // OutOfMemoryError the preview therefore shows the original bitmap put back by
                    // the recovery.
                    activity.runOnUiThread(new IronSourceTimeoutRunnable(activity, e, 0));
                }
                activity.runOnUiThread(new FilterPreviewRunnable(activity));
                return;
            default:
                boolean delegationEnabled;
                FirebaseMessaging messagingStarter = (FirebaseMessaging) this.owner;
                Context context = messagingStarter.context;
                Context prefsContext = context.getApplicationContext();
                if (prefsContext == null) {
                    prefsContext = context;
                }
                // Once the stored flag is true, the rest of this branch is skipped.
                if (prefsContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Delegation defaults to true whenever the package manager, application info,
                // meta-data or key is missing, or the package is not found. Only an explicit
                // manifest boolean can turn it off.
                try {
                    Context appContext = context.getApplicationContext();
                    PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                                appContext.getPackageName(),
                                PackageManager.GET_META_DATA);
                        if (applicationInfo != null) {
                            BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null
                                    && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled");
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } else {
                        delegationEnabled = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    delegationEnabled = true;
                }
                boolean isAtLeastQ = Build.VERSION.SDK_INT >= 29;
                // Below API 29 the branch stops here with an already-finished task and no update.
                if (!isAtLeastQ) {
                    Tasks.forResult(null);
                    return;
                }
                TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
                // The result is reported through the completion source; its task is fetched but
                // not waited on, so run returns at once.
                ProxyNotificationUpdater.update(
                        context,
                        delegationEnabled,
                        taskCompletionSource);
                taskCompletionSource.getTask();
                return;
        }
    }
}
