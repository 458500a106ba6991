/*
 * Sends ad request and impression events to the app's shared analytics instance. Both public
 * methods delegate to log, which packs the event's four descriptors into a Bundle of string
 * parameters under fixed keys.
 */
package adtracking;

import android.os.Bundle;

import com.telsano.camscannerhd.MyApp;

/**
 * Ad requests and impressions, logged to analytics.
 */
public final class AdEventLogger {
    public static void logRequest(String type, String network, String position, String adUnitId) {
        log("ad_request", type, network, position, adUnitId);
    }

    public static void logImpression(String type, String network, String position, String adUnitId) {
        log("ad_impression", type, network, position, adUnitId);
    }

    /**
     * A null argument is stored as a null string under its key rather than left out of the Bundle.
     */
    static void log(String event, String type, String network, String position, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("network", network);
        params.putString("position", position);
        params.putString("ad_unit_id", adUnitId);
        MyApp.analytics.logEvent(event, params);
    }
}
