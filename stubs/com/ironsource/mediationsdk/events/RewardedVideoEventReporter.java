// Stands in for ironSource's rewarded-video event reporter singleton.
package com.ironsource.mediationsdk.events;

public final class RewardedVideoEventReporter extends EventReporter {
    private static final RewardedVideoEventReporter INSTANCE = new RewardedVideoEventReporter();

    public static RewardedVideoEventReporter getInstance() {
        return INSTANCE;
    }
}
