// Stands in for Firebase Analytics: the events it is given are kept in memory (client.events),
// nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import measurement.LogEventTask;
import measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementClient client = new MeasurementClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        client.enqueue(new LogEventTask(client, null, name, params, false));
    }
}
