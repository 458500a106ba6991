/*
 * Turns logical event ids into numeric event codes for one ad unit and one origin, merges shared
 * and event-specific parameters into JSON, and logs the result through a reporter. The constructor
 * picks the reporter, fills one code table for interstitial and one for rewarded video, then
 * creates five helper reporters (init, provider, auction, ad and instance), each given this
 * tracker. reportEvent silently drops any event that has no code for the current ad unit and
 * origin. reset detaches the parameter provider and the helpers, leaving the tables and reporter
 * in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventTracker {
    /**
     * Together with origin, this selects which table reportEvent reads and which EventCodes column
     * it uses.
     */
    public IronSource.AD_UNIT adUnit;
    public EventOrigin origin;
    /**
     * Chosen once in the constructor from the ad unit.
     */
    public com.ironsource.mediationsdk.events.EventReporter reporter;
    /**
     * Raw maps from EventId to EventCodes; reportEvent casts each value back to EventCodes.
     */
    public HashMap interstitialCodes;
    public HashMap rewardedCodes;
    public InitEvents initEvents;
    public ProviderEvents providerEvents;
    public AuctionEvents auctionEvents;
    public AdEvents adEvents;
    public InstanceEvents instanceEvents;
    /**
     * Supplies the base parameters merged into every logged event. reset sets it to null, after
     * which events carry only their own data.
     */
    public EventParamsProvider paramProvider;

    /**
     * MEDIATION reads EventCodes.mediationCode and PROVIDER reads providerCode.
     */
    public enum EventOrigin {
        MEDIATION,
        PROVIDER
    }

    public EventTracker(IronSource.AD_UNIT adUnit, EventOrigin origin, EventParamsProvider paramProvider) {
        this.adUnit = adUnit;
        this.origin = origin;
        this.paramProvider = paramProvider;
        // Rewarded video and offerwall get the rewarded-video reporter, and every other ad unit
        // gets the interstitial one. reportEvent resolves codes only for INTERSTITIAL and
        // REWARDED_VIDEO, so an OFFERWALL tracker has a reporter but logs nothing.
        this.reporter = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) ? com.ironsource.mediationsdk.events.RewardedVideoEventReporter.getInstance() : com.ironsource.mediationsdk.events.InterstitialEventReporter.getInstance();
        // Each entry is EventCodes(mediationCode, providerCode), and -1 means the event is not
        // logged for that origin. For example, LOAD_AD yields 2001 for MEDIATION and 2002 for
        // PROVIDER, while SESSION_CAPPED is logged only by PROVIDER trackers, as 2401.
        interstitialCodes = new HashMap<>();
        interstitialCodes.put(EventId.INIT_STARTED, new EventCodes(82312, -1));
        interstitialCodes.put(EventId.INIT_ENDED, new EventCodes(82313, -1));
        interstitialCodes.put(EventId.SESSION_CAPPED, new EventCodes(-1, 2401));
        interstitialCodes.put(EventId.PLACEMENT_CAPPED, new EventCodes(2400, -1));
        interstitialCodes.put(EventId.AUCTION_REQUEST, new EventCodes(2000, -1));
        interstitialCodes.put(EventId.AUCTION_SUCCESS, new EventCodes(2301, -1));
        interstitialCodes.put(EventId.AUCTION_FAILED, new EventCodes(2300, -1));
        interstitialCodes.put(EventId.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, -1));
        interstitialCodes.put(EventId.AUCTION_RESULT_WATERFALL, new EventCodes(2311, -1));
        // INIT_SUCCESS and INIT_FAILED are -1 in both columns, so they are never logged for
        // interstitial.
        interstitialCodes.put(EventId.INIT_SUCCESS, new EventCodes(-1, -1));
        interstitialCodes.put(EventId.INIT_FAILED, new EventCodes(-1, -1));
        interstitialCodes.put(EventId.SHOW_AD_SUCCESS, new EventCodes(-1,2202));
        interstitialCodes.put(EventId.AD_OPENED, new EventCodes(-1,2005));
        interstitialCodes.put(EventId.AD_CLOSED, new EventCodes(-1,2204));
        interstitialCodes.put(EventId.AD_CLICKED, new EventCodes(-1,2006));

        interstitialCodes.put(EventId.LOAD_AD, new EventCodes(2001,2002));
        interstitialCodes.put(EventId.LOAD_AD_SUCCESS, new EventCodes(2004,2003));
        interstitialCodes.put(EventId.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110,2200));
        interstitialCodes.put(EventId.LOAD_AD_NO_FILL, new EventCodes(-1,2213));
        interstitialCodes.put(EventId.SHOW_AD, new EventCodes(2100,2201));
        interstitialCodes.put(EventId.SHOW_AD_SUCCESS, new EventCodes(-1,2202));
        interstitialCodes.put(EventId.SHOW_AD_FAILED, new EventCodes(2111,2203));
        interstitialCodes.put(EventId.AD_UNIT_CAPPED, new EventCodes(2303,-1));

        // Troubleshooting entries use the same code in both columns, so they are logged whatever
        // the tracker's origin.
        interstitialCodes.put(EventId.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(82010,82010));
        interstitialCodes.put(EventId.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(82011,82011));
        interstitialCodes.put(EventId.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040,82040));
        interstitialCodes.put(EventId.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041,82041));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050,82050));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051,82051));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060,82060));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061,82061));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070,82070));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071,82071));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074,82074));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075,82075));
        interstitialCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073,82073));
        interstitialCodes.put(EventId.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072,82072));

        interstitialCodes.put(EventId.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        interstitialCodes.put(EventId.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        interstitialCodes.put(EventId.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        // This entry is logged only for MEDIATION origin.
        interstitialCodes.put(EventId.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));

        // Same layout as interstitialCodes. An id present in only one table is dropped for the
        // other ad unit: AD_REWARDED exists only here, so an interstitial tracker never logs it.
        rewardedCodes = new HashMap<>();
        rewardedCodes.put(EventId.INIT_STARTED, new EventCodes(81312, -1));
        rewardedCodes.put(EventId.INIT_ENDED, new EventCodes(81313, -1));
        rewardedCodes.put(EventId.SESSION_CAPPED, new EventCodes(-1, 1401));
        rewardedCodes.put(EventId.PLACEMENT_CAPPED, new EventCodes(1400, -1));
        rewardedCodes.put(EventId.AUCTION_REQUEST, new EventCodes(1300, -1));
        rewardedCodes.put(EventId.AUCTION_SUCCESS, new EventCodes(1302, -1));
        rewardedCodes.put(EventId.AUCTION_FAILED, new EventCodes(1301, -1));
        rewardedCodes.put(EventId.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, -1));
        rewardedCodes.put(EventId.AUCTION_RESULT_WATERFALL, new EventCodes(1311, -1));
        rewardedCodes.put(EventId.INIT_SUCCESS, new EventCodes(-1, -1));
        rewardedCodes.put(EventId.INIT_FAILED, new EventCodes(-1, -1));
        rewardedCodes.put(EventId.AD_VISIBLE, new EventCodes(-1, 1206));
        rewardedCodes.put(EventId.AD_OPENED, new EventCodes(-1, 1005));
        rewardedCodes.put(EventId.AD_CLOSED, new EventCodes(-1, 1203));
        rewardedCodes.put(EventId.AD_STARTED, new EventCodes(-1, 1204));
        rewardedCodes.put(EventId.AD_ENDED, new EventCodes(-1, 1205));
        rewardedCodes.put(EventId.AD_CLICKED, new EventCodes(-1, 1006));
        // Provider-only, so a MEDIATION tracker drops AD_REWARDED.
        rewardedCodes.put(EventId.AD_REWARDED, new EventCodes(-1, 1010));
        rewardedCodes.put(EventId.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        rewardedCodes.put(EventId.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));

        rewardedCodes.put(EventId.LOAD_AD, new EventCodes(1000,1001));
        rewardedCodes.put(EventId.LOAD_AD_SUCCESS, new EventCodes(1003,1002));
        rewardedCodes.put(EventId.LOAD_AD_FAILED, new EventCodes(-1,1200));
        rewardedCodes.put(EventId.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220,1212));
        rewardedCodes.put(EventId.LOAD_AD_NO_FILL, new EventCodes(-1,1213));
        rewardedCodes.put(EventId.SHOW_AD, new EventCodes(1100,1201));
        rewardedCodes.put(EventId.SHOW_AD_CHANCE, new EventCodes(-1,1209));
        rewardedCodes.put(EventId.SHOW_AD_FAILED, new EventCodes(1113,1202));
        rewardedCodes.put(EventId.AD_UNIT_CAPPED, new EventCodes(1303,-1));

        rewardedCodes.put(EventId.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(81010, 81010));
        rewardedCodes.put(EventId.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(81011, 81011));
        rewardedCodes.put(EventId.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
        rewardedCodes.put(EventId.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(EventId.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(EventId.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        rewardedCodes.put(EventId.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072,81072));

        rewardedCodes.put(EventId.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        rewardedCodes.put(EventId.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        rewardedCodes.put(EventId.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        rewardedCodes.put(EventId.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));

        // The helpers are built after both tables are filled, and each receives this tracker.
        initEvents = new InitEvents(this);
        providerEvents = new ProviderEvents(this);
        auctionEvents = new AuctionEvents(this);
        adEvents = new AdEvents(this);
        instanceEvents = new InstanceEvents(this);
    }

    /**
     * Resolves the code from the table for adUnit and the column for origin, then logs an
     * EventData with the given timestamp. A missing id, a -1 entry, or an ad unit other than
     * INTERSTITIAL or REWARDED_VIDEO leaves eventCode at -1, and the method returns without
     * logging.
     */
    public final void reportEvent(EventId eventId, Map<String, Object> data, long timestamp){
        int eventCode = -1;
        try{
            if(IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit)) {
                if(interstitialCodes.containsKey(eventId)) {
                    EventCodes eventCodes = (EventCodes) interstitialCodes.get(eventId);
                    eventCode = EventOrigin.MEDIATION.equals(origin) ? eventCodes.mediationCode : eventCodes.providerCode;
                }
            }else if(IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit)){
                if(rewardedCodes.containsKey(eventId)) {
                    EventCodes eventCodes = (EventCodes) rewardedCodes.get(eventId);
                    eventCode = EventOrigin.MEDIATION.equals(origin) ? eventCodes.mediationCode : eventCodes.providerCode;
                }
            }
        }catch (Exception e){
            // Any lookup failure, such as a value that is not an EventCodes, is printed and
            // treated as no code. The event is then dropped instead of the exception reaching the
            // caller.
            e.printStackTrace();
            eventCode = -1;
        }

        if(-1  == eventCode){
            return;
        }

        // Provider params go in first and event data second, so the event's own value wins on a
        // shared key. For example, provider {placement:A} plus data {placement:B} logs placement
        // B.
        Map<String, Object> mainData = new HashMap<>();
        if(paramProvider != null){
            mainData.putAll(paramProvider.getEventParams(eventId));
        }
        // Null or empty data adds nothing. The event then carries only the provider params, or an
        // empty JSON object when there is no provider.
        if(data!=null && !data.isEmpty()) {
            mainData.putAll(data);
        }
        // EventData receives the resolved code, the caller's timestamp and the merged map
        // converted to a JSONObject.
        com.ironsource.mediationsdk.events.EventData event = new com.ironsource.mediationsdk.events.EventData(eventCode, timestamp,
                new JSONObject(mainData));
        reporter.logEvent(event);
    }

    /**
     * Clears the parameter provider and the helper references but keeps the code tables and
     * reporter. reportEvent still works afterwards without provider params, while the helper
     * fields read as null.
     */
    public final void reset(){
        paramProvider = null;
        auctionEvents = null;
        initEvents = null;
        providerEvents = null;
        adEvents = null;
        instanceEvents = null;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the tracker that built it.
     */
    public final class EventCodes {
        public int mediationCode;
        public int providerCode;

        public EventCodes(int mediation, int provider) {
            mediationCode = mediation;
            providerCode = provider;
        }
    }
}
