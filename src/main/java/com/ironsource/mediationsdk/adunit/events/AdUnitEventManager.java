/*
 * Maps each AdEvent to a numeric event id for this manager's ad unit and source, merges default
 * and caller data, and logs the result through an events sender. The constructor picks the sender
 * and fills one code table for interstitial and one for rewarded video. It then builds the init,
 * rewarded, auction, placement and session helpers, each handed this manager. Events are logged
 * only through dispatch, which drops any event whose code for this ad unit and source is -1 or
 * missing. release drops the extras and helpers but keeps the tables and sender.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A class wrapper implementing event manager for each ad unit.
 * Instances of [AdUnitEventManager] require three parameters:
 * [IronSource.AD_UNIT]: indicating which ad unit the event manager belong to.
 * [AdSource]: whether the events are reported for the mediation or for a provider.
 * [EventExtras]: an optional parameter which provide event manger additional data.
 */
public final class AdUnitEventManager {

    /**
     * Chooses which code table dispatch reads; only INTERSTITIAL and REWARDED_VIDEO have one, so a
     * manager for any other ad unit never logs anything.
     */
    public IronSource.AD_UNIT mAdUnit;
    /**
     * Picks the slot of each EventCodes entry: MEDIATION reads mediationCode, anything else reads
     * providerCode.
     */
    public AdSource source;
    /**
     * Default per-event data that dispatch merges under the caller's data; may be null, and
     * release sets it to null.
     */
    public EventExtras mExtras;
    /**
     * Set once in the constructor: REWARDED_VIDEO and OFFERWALL use the rewarded-video events
     * manager, every other ad unit the interstitial one.
     */
    public BaseEventsManager eventSender;
    /**
     * Maps from AdEvent to EventCodes, one per ad unit that has a table.
     */
    public HashMap<AdEvent, EventCodes> mInterstitialShowEventsToolCodes;
    /**
     * Both tables are filled for every manager whatever mAdUnit is, but dispatch reads only the
     * one matching mAdUnit.
     */
    public HashMap<AdEvent, EventCodes> mRewardedShowEventsToolCodes;

    /**
     * Built by the constructor around this manager; release sets all five to null, so reading them
     * after release yields null.
     */
    public InitEvents initEvents;
    public RewardedEvents rewardedEvents;
    public AuctionEvents auctionEvents;
    public PlacementEvents placementEvents;
    public SessionEvents sessionEvents;

    /**
     * MEDIATION selects mediationCode in EventCodes; PROVIDER, or a null source, selects
     * providerCode.
     */
    public enum AdSource {
        MEDIATION,
        PROVIDER
    }

    /**
     * Instantiates new EventManager
     *
     * @param adUnit Ad unit
     * @param source mediation or provider
     * @param extras event extras
     */
    public AdUnitEventManager(final IronSource.AD_UNIT adUnit, final AdSource source, final EventExtras extras) {
        this.mAdUnit = adUnit;
        this.source = source;
        this.mExtras = extras;

        // The sender comes from getInstance of the chosen events manager class rather than being
        // created per manager.
        eventSender = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
            ? RewardedVideoEventsManager.getInstance()
            : InterstitialEventsManager.getInstance();

        // Both tables exist before the helpers below receive this, so a dispatch reached through a
        // helper never meets a null table.
        mInterstitialShowEventsToolCodes = new HashMap<>();
        setEventsToolCodes(mInterstitialShowEventsToolCodes, IronSource.AD_UNIT.INTERSTITIAL);

        mRewardedShowEventsToolCodes = new HashMap<>();
        setEventsToolCodes(mRewardedShowEventsToolCodes, IronSource.AD_UNIT.REWARDED_VIDEO);

        // init events
        initEvents = new InitEvents(this);

        // rewarded
        rewardedEvents = new RewardedEvents(this);

        // auction
        auctionEvents = new AuctionEvents(this);

        // placement
        placementEvents = new PlacementEvents(this);

        // session
        sessionEvents = new SessionEvents(this);
    }

    /**
     * Dispatch a new event.
     * Optional data can be supplied that overrides default data from eventExtras.
     *
     * @param event event id using the AdEvent
     * @param data optional data
     * @param currentTime time of the event
     */
    public final void dispatch(final AdEvent event, final Map<String, Object> data, final long currentTime) {
        // -1 is the do-not-log value, the same marker the tables use for a source an event is not
        // reported from.
        int eventId = -1;
        try {
            EventCodes eventCodes = null;
            // A code is found only when the ad unit has a table and the event has an entry; for
            // example an INTERSTITIAL manager with PROVIDER source dispatching SHOW_AD_FAILED gets
            // 2203, while AD_REWARDED has no interstitial entry and stays -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(mAdUnit) && mInterstitialShowEventsToolCodes.containsKey(event)) {
                eventCodes = mInterstitialShowEventsToolCodes.get(event);
                eventId = eventCodes.getCodeBySource(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(mAdUnit) && mRewardedShowEventsToolCodes.containsKey(event)) {
                eventCodes = mRewardedShowEventsToolCodes.get(event);
                eventId = eventCodes.getCodeBySource(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
            eventId = -1;
        }

        // Drops events with no entry, events whose code for this source is -1, and every event of
        // an ad unit without a table, such as OFFERWALL.
        if (-1 == eventId) {
            return;
        }

        // combine eventExtras with user's parameters
        final Map<String, Object> extras = new HashMap<>();
        // Extras are copied first so the caller's data wins on a duplicate key; if extras hold
        // placement "A" and data holds placement "B", "B" is logged.
        if (mExtras != null) {
            extras.putAll(mExtras.getData(event));
        }
        // Null or empty data leaves the extras as they are.
        if (data != null && !data.isEmpty()) {
            extras.putAll(data);
        }

        // create an event and dispatch it
        eventSender.log(new EventData(eventId, currentTime, new JSONObject(extras)));
    }

    /**
     * Pair of event ids for one AdEvent, one per AdSource; -1 in a slot means the event is not
     * logged from that source. As an inner class it is created only through an AdUnitEventManager
     * instance.
     */
    public final class EventCodes {
        public int mediationCode;
        public int providerCode;

        public EventCodes(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * For example EventCodes(2110, 2200) yields 2110 for MEDIATION and 2200 for PROVIDER.
         */
        int getCodeBySource(AdSource source) {
            return !AdSource.MEDIATION.equals(source) ? providerCode : mediationCode;
        }
    }

    // -1 marks a source for which the event is not reported
    private void setEventsToolCodes(final HashMap<AdEvent, EventCodes> adUnitShowEventsToolCodes, final IronSource.AD_UNIT adUnit) {
        // Each event has one entry per table. For example, LOAD_AD logs 2001 from a mediation source
        // and 2002 from a provider.
        if (adUnit.equals(IronSource.AD_UNIT.INTERSTITIAL)) {
            // Interstitial ids; the troubleshooting entries carry the same id in both slots, so
            // they are logged whether the manager's source is mediation or provider.
            adUnitShowEventsToolCodes.put(AdEvent.INIT_STARTED, new EventCodes(82312, -1));
            adUnitShowEventsToolCodes.put(AdEvent.INIT_ENDED, new EventCodes(82313, -1));
            adUnitShowEventsToolCodes.put(AdEvent.SESSION_CAPPED, new EventCodes(-1, 2401));
            adUnitShowEventsToolCodes.put(AdEvent.PLACEMENT_CAPPED, new EventCodes(2400, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_REQUEST, new EventCodes(2000, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_SUCCESS, new EventCodes(2301, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_FAILED, new EventCodes(2300, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_RESULT_WATERFALL, new EventCodes(2311, -1));
            // Present but -1 in both slots, so dispatch finds the key yet always drops
            // INIT_SUCCESS and INIT_FAILED.
            adUnitShowEventsToolCodes.put(AdEvent.INIT_SUCCESS, new EventCodes(-1, -1));
            adUnitShowEventsToolCodes.put(AdEvent.INIT_FAILED, new EventCodes(-1, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AD_OPENED, new EventCodes(-1, 2005));
            adUnitShowEventsToolCodes.put(AdEvent.AD_CLOSED, new EventCodes(-1, 2204));
            adUnitShowEventsToolCodes.put(AdEvent.AD_CLICKED, new EventCodes(-1, 2006));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD, new EventCodes(2001, 2002));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_SUCCESS, new EventCodes(2004, 2003));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110, 2200));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 2213));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD, new EventCodes(2100, 2201));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD_SUCCESS, new EventCodes(-1, 2202));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD_FAILED, new EventCodes(2111, 2203));
            adUnitShowEventsToolCodes.put(AdEvent.AD_UNIT_CAPPED, new EventCodes(2303, -1));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(82010, 82010));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(82011, 82011));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040, 82040));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041, 82041));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050, 82050));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051, 82051));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060, 82060));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061, 82061));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070, 82070));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071, 82071));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074, 82074));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075, 82075));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073, 82073));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072, 82072));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
            // Mediation-only: a provider-source manager drops this event.
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));
        }

        // A separate if rather than else; the two branches never both run, and any other ad unit
        // leaves the map empty.
        if (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO)) {
            adUnitShowEventsToolCodes.put(AdEvent.INIT_STARTED, new EventCodes(81312, -1));
            adUnitShowEventsToolCodes.put(AdEvent.INIT_ENDED, new EventCodes(81313, -1));
            adUnitShowEventsToolCodes.put(AdEvent.SESSION_CAPPED, new EventCodes(-1, 1401));
            adUnitShowEventsToolCodes.put(AdEvent.PLACEMENT_CAPPED, new EventCodes(1400, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_REQUEST, new EventCodes(1300, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_SUCCESS, new EventCodes(1302, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_FAILED, new EventCodes(1301, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, -1));
            adUnitShowEventsToolCodes.put(AdEvent.AUCTION_RESULT_WATERFALL, new EventCodes(1311, -1));
            adUnitShowEventsToolCodes.put(AdEvent.INIT_SUCCESS, new EventCodes(-1, -1));
            adUnitShowEventsToolCodes.put(AdEvent.INIT_FAILED, new EventCodes(-1, -1));
            // Rewarded-only events such as AD_VISIBLE, AD_STARTED, AD_ENDED and AD_REWARDED have
            // no interstitial entry, so an interstitial manager drops them.
            adUnitShowEventsToolCodes.put(AdEvent.AD_VISIBLE, new EventCodes(-1, 1206));
            adUnitShowEventsToolCodes.put(AdEvent.AD_OPENED, new EventCodes(-1, 1005));
            adUnitShowEventsToolCodes.put(AdEvent.AD_CLOSED, new EventCodes(-1, 1203));
            adUnitShowEventsToolCodes.put(AdEvent.AD_STARTED, new EventCodes(-1, 1204));
            adUnitShowEventsToolCodes.put(AdEvent.AD_ENDED, new EventCodes(-1, 1205));
            adUnitShowEventsToolCodes.put(AdEvent.AD_CLICKED, new EventCodes(-1, 1006));
            adUnitShowEventsToolCodes.put(AdEvent.AD_REWARDED, new EventCodes(-1, 1010));
            // Availability changes are reported from both sources with distinct ids, 1111 from
            // mediation and 1207 from a provider.
            adUnitShowEventsToolCodes.put(AdEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
            adUnitShowEventsToolCodes.put(AdEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD, new EventCodes(1000, 1001));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_SUCCESS, new EventCodes(1003, 1002));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_FAILED, new EventCodes(-1, 1200));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220, 1212));
            adUnitShowEventsToolCodes.put(AdEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 1213));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD, new EventCodes(1100, 1201));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD_CHANCE, new EventCodes(-1, 1209));
            adUnitShowEventsToolCodes.put(AdEvent.SHOW_AD_FAILED, new EventCodes(1113, 1202));
            adUnitShowEventsToolCodes.put(AdEvent.AD_UNIT_CAPPED, new EventCodes(1303, -1));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(81010, 81010));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(81011, 81011));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072, 81072));
            // The adapter bridge and repository errors use 88000 and 88001 in both tables, so
            // interstitial and rewarded logs share these ids.
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
            adUnitShowEventsToolCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));
        }
    }

    /**
     * Clears only the extras and helper references; tables, ad unit, source and eventSender stay,
     * so dispatch still works afterwards, just without default extras.
     */
    public final void release() {
        mExtras = null;
        rewardedEvents = null;
        auctionEvents = null;
        initEvents = null;
        placementEvents = null;
        sessionEvents = null;
    }
}
