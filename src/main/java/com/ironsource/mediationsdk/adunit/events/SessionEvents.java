/*
 * Binds an AdUnitEventManager through the base constructor and adds no members of its own.
 */
package com.ironsource.mediationsdk.adunit.events;

import base.BaseAdUnitEvents;

/**
 * Holder for session events of an ad unit.
 */
public final class SessionEvents extends BaseAdUnitEvents {

    public SessionEvents(AdUnitEventManager manager) {
        super(manager);
    }
}
