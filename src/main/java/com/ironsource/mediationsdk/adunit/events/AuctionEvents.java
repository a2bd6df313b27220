/*
 * Builds the parameter maps for auction-stage events and passes each with its AdEvent to sendEvent
 * from BaseAdUnitEvents, whose constructor receives the owning AdUnitEventManager.
 */
package com.ironsource.mediationsdk.adunit.events;

import util.MapUtils;

import android.text.TextUtils;

import base.BaseAdUnitEvents;

import java.util.HashMap;
import java.util.Map;

public final class AuctionEvents extends BaseAdUnitEvents {

    public AuctionEvents(AdUnitEventManager manager) {
        super(manager);
    }

    public final void auctionRequest() {
        sendEvent(AdEvent.AUCTION_REQUEST, null);
    }

    public final void auctionSuccess(long duration) {
        final Map<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        sendEvent(AdEvent.AUCTION_SUCCESS, params);
    }

    /**
     * Duration and errorCode are always sent; reason is left out when errorReason is null or
     * empty.
     */
    public final void auctionFailed(long duration, int errorCode, String errorReason) {
        final Map<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        params.put("errorCode", errorCode);
        if (!TextUtils.isEmpty(errorReason)) {
            params.put("reason", errorReason);
        }
        sendEvent(AdEvent.AUCTION_FAILED, params);
    }

    /**
     * The waterfall string goes under the key ext1; auctionRequestWaterfall below uses the same
     * key for its own event.
     */
    public final void auctionResultWaterfall(final String waterfall) {
        final Map<String, Object> params = MapUtils.singleEntryMap("ext1", waterfall);
        sendEvent(AdEvent.AUCTION_RESULT_WATERFALL, params);
    }

    public final void adUnitCapped(final String placement) {
        // The placement argument is stored under the key auctionId.
        final Map<String, Object> params = MapUtils.singleEntryMap("auctionId", placement);
        sendEvent(AdEvent.AD_UNIT_CAPPED, params);
    }

    public final void auctionRequestWaterfall(final String waterfall) {
        final Map<String, Object> params = MapUtils.singleEntryMap("ext1", waterfall);
        sendEvent(AdEvent.AUCTION_REQUEST_WATERFALL, params);
    }
}
