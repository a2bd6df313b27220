// Stand-in for the ironSource SDK (not available here). It keeps the logged events in a
// list instead of sending them.
package com.ironsource.mediationsdk.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events it is given.
 */
public abstract class BaseEventsManager {

    private final List<EventData> events = new ArrayList<>();

    public synchronized void log(EventData event) {
        events.add(event);
    }

    /**
     * A copy of the events logged so far.
     */
    public synchronized List<EventData> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void clear() {
        events.clear();
    }
}
