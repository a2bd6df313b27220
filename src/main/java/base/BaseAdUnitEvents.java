/*
 * Gives each subclass one shared AdUnitEventManager and a sendEvent helper that stamps each event
 * with the wall-clock time in milliseconds, so subclasses pass only the event and its params.
 */
package base;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventManager;

import java.util.Map;

/**
 * Base of the per-topic event helpers; sends events through the ad-unit manager.
 */
public abstract class BaseAdUnitEvents {

    protected final AdUnitEventManager manager;

    protected BaseAdUnitEvents(AdUnitEventManager manager) {
        this.manager = manager;
    }

    /**
     * Dispatches the event with the current time; params may be null.
     */
    protected void sendEvent(AdEvent event, Map<String, Object> params) {
        manager.dispatch(event, params, System.currentTimeMillis());
    }
}
