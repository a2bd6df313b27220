// Stand-in for the ironSource SDK (not available here). It keeps only the singleton; events
// are collected by BaseEventsManager.
package com.ironsource.mediationsdk.events;

/**
 * Events manager shared by the rewarded video and offerwall ad units.
 */
public final class RewardedVideoEventsManager extends BaseEventsManager {

    private static RewardedVideoEventsManager instance;

    private RewardedVideoEventsManager() {
    }

    public static synchronized RewardedVideoEventsManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoEventsManager();
        }
        return instance;
    }
}
