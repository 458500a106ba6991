// Stands in for the ironSource SDK's InterstitialListener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(IronSourceError error);

    default void onInterstitialAdOpened() {
    }

    default void onInterstitialAdClosed() {
    }

    default void onInterstitialAdShowSucceeded() {
    }

    default void onInterstitialAdShowFailed(IronSourceError error) {
    }
}
