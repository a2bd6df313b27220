/*
 * Turns placement and show-flow notifications into parameter maps, most keyed by placement, and
 * hands them to sendEvent from BaseAdUnitEvents. adRewarded instead calls the manager's dispatch
 * directly so it can pass its own timestamp as the event time. Several of these events have an
 * entry only in one of AdUnitEventManager's tables, so a manager for the other ad unit drops them
 * there.
 */
package com.ironsource.mediationsdk.adunit.events;

import util.MapUtils;

import android.text.TextUtils;

import base.BaseAdUnitEvents;

import java.util.HashMap;
import java.util.Map;

public final class PlacementEvents extends BaseAdUnitEvents {

    public PlacementEvents(AdUnitEventManager manager) {
        super(manager);
    }

    /**
     * The flag is sent as the string "true" or "false", not as a boolean; SHOW_AD_CHANCE has only
     * a provider id, and only in the rewarded-video table.
     */
    public final void showAdChance(boolean hasPlacements) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("status", hasPlacements ? "true" : "false");
        sendEvent(AdEvent.SHOW_AD_CHANCE, params);
    }

    public final void sessionCapped() {
        sendEvent(AdEvent.SESSION_CAPPED, null);
    }

    /**
     * SHOW_AD_SUCCESS appears only in the interstitial table, and only with a provider id.
     */
    public final void showAdSuccess(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.SHOW_AD_SUCCESS, params);
    }

    public final void adOpened(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.AD_OPENED, params);
    }

    public final void adClicked(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.AD_CLICKED, params);
    }

    /**
     * AD_STARTED, AD_ENDED and AD_VISIBLE are mapped only in the rewarded-video table.
     */
    public final void adStarted(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.AD_STARTED, params);
    }

    public final void adEnded(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.AD_ENDED, params);
    }

    public final void adVisible(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.AD_VISIBLE, params);
    }

    public final void placementCapped(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.PLACEMENT_CAPPED, params);
    }

    public final void showAd(final String placement) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        sendEvent(AdEvent.SHOW_AD, params);
    }

    /**
     * reason is stored even when null or empty; providerName goes under ext1 only when it is
     * non-empty.
     */
    public final void showAdFailed(final String placement, final int errorCode, final String reason, final String providerName) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        params.put("errorCode", errorCode);
        params.put("reason", reason);
        if (!TextUtils.isEmpty(providerName)) {
            params.put("ext1", providerName);
        }
        sendEvent(AdEvent.SHOW_AD_FAILED, params);
    }

    public final void adClosed(final String placement, final String reason) {
        final Map<String, Object> params = MapUtils.singleEntryMap("placement", placement);
        // The close reason shares the ext1 key that showAdFailed uses for the provider name.
        if (!TextUtils.isEmpty(reason)) {
            params.put("ext1", reason);
        }
        sendEvent(AdEvent.AD_CLOSED, params);
    }

    public final void  adRewarded(final String placementName, final String rewardName, final int rewardAmount,
                                   final long timeStamp, final String transId, final long duration, final Map<String, Object> instanceInfo, final String dynamicUserId) {
        // Keys are written in order and later puts win, so instanceInfo can replace placement,
        // rewardName, rewardAmount, transId or duration, and dynamicUserId is set last.
        final Map<String, Object> params = new HashMap<>();
        params.put("placement", placementName);
        params.put("rewardName", rewardName);
        params.put("rewardAmount", rewardAmount);
        params.put("transId", transId);
        if (duration != 0) {                        // the duration is only reported when it is set
            params.put("duration", duration);
        }
        // instanceInfo must not be null, since HashMap.putAll throws NullPointerException on a
        // null map.
        params.putAll(instanceInfo);

        if (!TextUtils.isEmpty(dynamicUserId)) {
            params.put("dynamicUserId", dynamicUserId);
        }

        // timeStamp becomes the logged event time; in dispatch these params still override any
        // default extras that share a key.
        manager.dispatch(AdEvent.AD_REWARDED, params, timeStamp);
    }
}
