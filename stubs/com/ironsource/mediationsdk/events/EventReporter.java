// Stands in for ironSource's event reporter: keeps the events in memory (nothing is sent from this machine).
package com.ironsource.mediationsdk.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventReporter {
    public final List<EventData> events = new CopyOnWriteArrayList<>();

    public void logEvent(EventData event) {
        events.add(event);
    }
}
