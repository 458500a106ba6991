// Stands in for ironSource's BaseEvents (renamed reporting.BaseEvents): sends an event through the tracker, stamped now.
package reporting;

import com.ironsource.mediationsdk.adunit.events.EventId;
import com.ironsource.mediationsdk.adunit.events.EventTracker;

import java.util.Map;

public class BaseEvents {
    public final EventTracker eventTracker;

    public BaseEvents(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public final void sendEvent(EventId eventId, Map<String, Object> data) {
        eventTracker.reportEvent(eventId, data, System.currentTimeMillis());
    }
}
