// Stands in for ironSource's instance-level event reporter.
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEvents;

public final class InstanceEvents extends BaseEvents {
    public InstanceEvents(EventTracker eventTracker) {
        super(eventTracker);
    }
}
