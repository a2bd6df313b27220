/*
 * Holds one map of default event data and hands each caller its own copy to change.
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;
import java.util.Map;

/**
 * Default data added to every event of an AdUnitEventManager.
 */
public final class EventExtras {

    private final Map<String, Object> data;

    public EventExtras(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * A copy of the extras; the same for every event.
     */
    public Map<String, Object> getData(AdEvent event) {
        // A null map yields an empty map rather than null.
        return data == null ? new HashMap<String, Object>() : new HashMap<>(data);
    }
}
