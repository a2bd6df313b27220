/*
 * Binds an AdUnitEventManager through the base constructor and adds no members of its own.
 */
package com.ironsource.mediationsdk.adunit.events;

import base.BaseAdUnitEvents;

/**
 * Holder for rewarded events of an ad unit.
 */
public final class RewardedEvents extends BaseAdUnitEvents {

    public RewardedEvents(AdUnitEventManager manager) {
        super(manager);
    }
}
