// Stand-in for the ironSource SDK (not available here). It keeps only the singleton; events
// are collected by BaseEventsManager.
package com.ironsource.mediationsdk.events;

/**
 * Events manager for interstitial and the other non-rewarded ad units.
 */
public final class InterstitialEventsManager extends BaseEventsManager {

    private static InterstitialEventsManager instance;

    private InterstitialEventsManager() {
    }

    public static synchronized InterstitialEventsManager getInstance() {
        if (instance == null) {
            instance = new InterstitialEventsManager();
        }
        return instance;
    }
}
