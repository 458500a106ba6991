// Stands in for the ironSource SDK's RewardedVideoListener.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    default void onRewardedVideoAdOpened() {
    }

    default void onRewardedVideoAdClosed() {
    }
}
