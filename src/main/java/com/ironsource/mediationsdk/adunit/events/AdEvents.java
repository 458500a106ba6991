/*
 * Builds key-value maps for single-ad events (show chances, capping, show, open, click, start,
 * end, visibility, close and reward) and passes them to the owning EventTracker for code lookup
 * and logging. Most methods hand their map to the inherited sendEvent. The reward method calls the
 * tracker's reportEvent directly so it can pass its own timestamp. Whether reportEvent logs an id
 * depends on the tracker's ad unit and origin.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import reporting.BaseEvents;

public final class AdEvents extends BaseEvents {

    public AdEvents(EventTracker eventTracker) {
        super(eventTracker);
    }

    /* ad level events */
    public final void reportShowAdChance(boolean show) {
        Map<String, Object> data = new HashMap<>();
        // The flag is stored as the string "true" or "false", not as a Boolean.
        data.put("status", (show ? "true" : "false"));
        sendEvent(EventId.SHOW_AD_CHANCE, data);
    }

    public final void reportSessionCapped() {
        // Passes null data, so no event-specific fields are added.
        sendEvent(EventId.SESSION_CAPPED, null);
    }

    public final void reportPlacementCapped(String placementName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", placementName);
        sendEvent(EventId.PLACEMENT_CAPPED, data);
    }

    public final void reportShowAdSuccess(String placementName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", placementName);
        sendEvent(EventId.SHOW_AD_SUCCESS, data);
    }

    public final void reportAdOpened(String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", instanceName);
        sendEvent(EventId.AD_OPENED, data);
    }

    public final void reportAdClicked(String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", instanceName);
        sendEvent(EventId.AD_CLICKED, data);
    }

    public final void reportAdStarted(String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", instanceName);
        sendEvent(EventId.AD_STARTED, data);
    }

    public final void reportAdEnded(String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", instanceName);
        sendEvent(EventId.AD_ENDED, data);
    }

    public final void reportAdVisible(String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", instanceName);
        sendEvent(EventId.AD_VISIBLE, data);
    }

    public final void reportShowAd(String adUnitId) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", adUnitId);
        sendEvent(EventId.SHOW_AD, data);
    }

    public final void reportShowAdFailed(String adUnitId, int errorCode, String errorReason, String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", adUnitId);
        data.put("errorCode", errorCode);
        data.put("reason", errorReason);
        // TextUtils.isEmpty is true for both null and "", so ext1 is left out rather than sent
        // blank when no instance name is known.
        if(!TextUtils.isEmpty(instanceName)){
            data.put("ext1", instanceName);
        }
        sendEvent(EventId.SHOW_AD_FAILED, data);
    }

    public final void reportAdClosed(String placementName, String instanceName) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", placementName);
        if(!TextUtils.isEmpty(instanceName)){
            data.put("ext1", instanceName);
        }
        sendEvent(EventId.AD_CLOSED, data);
    }

    /**
     * Unlike the other methods, this calls eventTracker.reportEvent directly, so the event is
     * stamped with the caller's rewardTimestamp. dynamicParams must be non-null, because
     * HashMap.putAll throws on null.
     */
    public final void reportAdRewarded(String placementName, String rewardName, int rewardAmount, long rewardTimestamp, String instanceName, long loadTime, Map<String, Object> dynamicParams, String dynamicUserId) {
        Map<String, Object> data = new HashMap<>();
        data.put("placement", placementName);
        data.put("rewardName", rewardName);
        data.put("rewardAmount", rewardAmount);
        data.put("transId", instanceName);
        // A loadTime of zero leaves duration out; for example, a loadTime of 1500 adds
        // duration=1500.
        if (loadTime != 0) {
            data.put("duration", loadTime);
        }
        // These are added after the fixed fields, so a dynamic param named "placement" replaces
        // placementName. dynamicUserId is added last and overrides any dynamic param with the same
        // name.
        data.putAll(dynamicParams);
        if (!TextUtils.isEmpty(dynamicUserId)) {
            data.put("dynamicUserId", dynamicUserId);
        }
        eventTracker.reportEvent(EventId.AD_REWARDED, data, rewardTimestamp);
    }
}
