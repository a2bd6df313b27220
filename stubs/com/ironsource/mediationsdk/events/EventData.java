// Stand-in for the ironSource SDK (not available here). It keeps only the event id, time
// stamp and additional data of an event.
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

/**
 * One logged event.
 */
public class EventData {

    private final int eventId;
    private final long timestamp;
    private final JSONObject additionalData;

    public EventData(int eventId, long timestamp, JSONObject additionalData) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.additionalData = additionalData;
    }

    public int getEventId() {
        return eventId;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
