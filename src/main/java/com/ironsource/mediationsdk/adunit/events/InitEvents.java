/*
 * Reports the start and end of initialization through the shared EventTracker, with the end event
 * carrying the init duration under "duration".
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;
import java.util.Map;

import reporting.BaseEvents;

public final class InitEvents extends BaseEvents {

    public InitEvents(EventTracker eventTracker) {
        super(eventTracker);
    }

    /* Init level events */
    public final void reportInitStarted() {
        // No payload is attached to the start event.
        sendEvent(EventId.INIT_STARTED, null);
    }

    public final void reportInitEnded(long initDuration) {
        Map<String, Object> data = new HashMap<>();
        data.put("duration", initDuration);
        sendEvent(EventId.INIT_ENDED, data);
    }
}
