// Stands in for what Google Mobile Ads' full-screen ads share: show() opens the ad and it closes
// at once, with the callbacks a real ad gives.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // With no callback set, nothing happens here, while the SDK still shows the ad.
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
