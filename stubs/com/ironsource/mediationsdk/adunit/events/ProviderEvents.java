// Stands in for ironSource's provider-level event reporter.
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEvents;

public final class ProviderEvents extends BaseEvents {
    public ProviderEvents(EventTracker eventTracker) {
        super(eventTracker);
    }
}
