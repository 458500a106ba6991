// Stands in for ironSource's provider of the params common to every event.
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface EventParamsProvider {
    Map<String, Object> getEventParams(EventId eventId);
}
