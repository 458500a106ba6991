// Stands in for ironSource's interstitial event reporter singleton.
package com.ironsource.mediationsdk.events;

public final class InterstitialEventReporter extends EventReporter {
    private static final InterstitialEventReporter INSTANCE = new InterstitialEventReporter();

    public static InterstitialEventReporter getInstance() {
        return INSTANCE;
    }
}
