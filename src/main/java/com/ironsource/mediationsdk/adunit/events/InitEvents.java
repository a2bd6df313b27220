/*
 * Reports the start of ad unit initialization with no data and its end with the elapsed duration,
 * through sendEvent inherited from BaseAdUnitEvents.
 */
package com.ironsource.mediationsdk.adunit.events;

import base.BaseAdUnitEvents;

import java.util.HashMap;
import java.util.Map;

public final class InitEvents extends BaseAdUnitEvents {

    public InitEvents(AdUnitEventManager manager) {
        super(manager);
    }

    public final void initStarted() {
        sendEvent(AdEvent.INIT_STARTED, null);
    }

    public final void initEnded(long duration) {
        final Map<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        sendEvent(AdEvent.INIT_ENDED, params);
    }
}
