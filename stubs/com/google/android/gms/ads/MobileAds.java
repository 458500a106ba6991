// Stands in for the Google Mobile Ads SDK's entry point (MobileAds) and its ad server: with no
// network here, a load with a well-formed ad unit id is filled, as a network with fill answers,
// on the main thread; a malformed id fails as the SDK fails it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static void answer(String adUnitId, Runnable onFill, AdLoadCallback<?> failures, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                onFill.run();
                return;
            }
            LoadAdError error = new LoadAdError("Invalid ad unit ID: " + adUnitId);
            if (failures != null) failures.onAdFailedToLoad(error);
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }
}
