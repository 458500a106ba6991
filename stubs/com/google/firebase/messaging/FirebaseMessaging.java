// Stands in for com.google.firebase.messaging.FirebaseMessaging: keeps its context (read by ScanInitRunnable kind 1).
package com.google.firebase.messaging;

import android.content.Context;

public final class FirebaseMessaging {
    public final Context context;

    public FirebaseMessaging(Context context) {
        this.context = context;
    }
}
