/*
 * Reports auction-stage events by building small maps and handing them to the inherited sendEvent
 * of the shared EventTracker. The events cover the request, success or failure with its duration,
 * the waterfall sent and received, and ad unit capping.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import reporting.BaseEvents;

public final class AuctionEvents extends BaseEvents {

    public AuctionEvents(EventTracker eventTracker) {
        super(eventTracker);
    }

    /* Auction level events */
    public final void reportAuctionRequest() {
        sendEvent(EventId.AUCTION_REQUEST, null);
    }

    public final void reportAuctionSuccess(long auctionDuration) {
        Map<String, Object> data = new HashMap<>();
        data.put("duration", auctionDuration);
        sendEvent(EventId.AUCTION_SUCCESS, data);
    }

    /**
     * The error code is always sent; the instanceName argument goes under "reason" only when it is
     * neither null nor empty.
     */
    public final void reportAuctionFailed(long auctionDuration, int errorCode, String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("duration", auctionDuration);
        data.put("errorCode", errorCode);
        if (!TextUtils.isEmpty(instanceName)){
            data.put("reason", instanceName);
        }
        sendEvent(EventId.AUCTION_FAILED, data);
    }

    /**
     * The waterfall string here and the auction id below both travel in the generic ext1 field.
     */
    public final void reportAuctionRequestWaterfall(String waterfall) {
        Map<String, Object> data = new HashMap<>();
        data.put("ext1", waterfall);
        sendEvent(EventId.AUCTION_REQUEST_WATERFALL, data);
    }

    public final void reportAuctionResultWaterfall(String auctionId) {
        Map<String, Object> data = new HashMap<>();
        data.put("ext1", auctionId);
        sendEvent(EventId.AUCTION_RESULT_WATERFALL, data);
    }

    public final void reportAdUnitCapped(String adUnitName) {
        Map<String, Object> data = new HashMap<>();
        data.put("auctionId", adUnitName);
        sendEvent(EventId.AD_UNIT_CAPPED, data);
    }
}
