// Stands in for the ironSource mediation SDK's public API (IronSource): with no network here, a
// load is filled on the main thread, as a network with fill answers; show() opens the ad and it
// closes at once, with the callbacks a real ad gives.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT {INTERSTITIAL, REWARDED_VIDEO, OFFERWALL, BANNER}

    static InterstitialListener interstitialListener;
    static RewardedVideoListener rewardedVideoListener;
    static boolean interstitialReady;
    static boolean rewardedVideoReady;

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void setUserId(String id) {
    }

    public static String getAdvertiserId(Context context) {
        return "";
    }

    /**
     * Does nothing here: no app key is checked and no ad unit is set up, so loads fill even
     * without init.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            interstitialReady = true;
            listener.onInterstitialAdReady();
        });
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No ads to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static void loadRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        post(() -> {
            rewardedVideoReady = true;
            listener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void showRewardedVideo() {
        // When nothing is loaded, this returns with no callback, while the SDK reports a show
        // failure.
        if (!rewardedVideoReady) return;
        rewardedVideoReady = false;
        rewardedVideoListener.onRewardedVideoAdOpened();
        // No reward is ever granted between opening and closing here, unlike a video that a user
        // watches to the end.
        rewardedVideoListener.onRewardedVideoAdClosed();
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            banner.removeAllViews();
            TextView text = new TextView(banner.getContext());
            text.setText("Test Ad");
            banner.addView(text);
            banner.getBannerListener().onBannerAdLoaded();
        });
    }
}
