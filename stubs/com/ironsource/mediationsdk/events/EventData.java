// Stands in for ironSource's EventData: event code, timestamp and params.
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

public final class EventData {
    public final int eventId;
    public final long timestamp;
    public final JSONObject data;

    public EventData(int eventId, long timestamp, JSONObject data) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.data = data;
    }
}
