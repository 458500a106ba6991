/*
 * Builds a fresh app start for the ads and billing tests. start resets the ad registries, the
 * provider order, the billing manager's fields and the analytics events. It then creates a new
 * MyApp on the existing application's base context and runs its onCreate. config writes the JSON
 * shape an ad config is stored in.
 */
package com.telsano.camscannerhd.ads;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.b_2;
import com.telsano.camscannerhd.MyApp;
import com.telsano.camscannerhd.activity.ScreenTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import adsmanager.AdManager;
import adsmanager.AdRegistry;
import adsmanager.AdStatus;
import billing.BillingRegistry;
import storage.KeyValueStore;

/** A start of the app as a new process makes it, with or without a stored ad config. */
final class AdsTestSupport extends ScreenTestSupport {
    static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /** A new process's start (its own MyApp, on the test's files), with config stored (null: none). */
    static void start(String config) {
        // Waits for the previous start's ad work, so it cannot write into the state reset below.
        waitFor(() -> !AdStatus.isAdBusy);
        // A null config leaves whatever HAWK_JSON_DATA already holds.
        if (config != null) KeyValueStore.instance.put("HAWK_JSON_DATA", config);
        AdRegistry.CACHED_ITEMS.clear();
        AdRegistry.CACHED_NETWORKS.clear();
        AdManager.quanoFen.clear();
        // Default order is AdMob before IronSource, as the first check of
        // configFromLocalServerChangesNetworkOrder expects.
        AdManager.quanoFen.add(AdRegistry.ADAPTERS_BY_COUNTRY.get("am"));
        AdManager.quanoFen.add(AdRegistry.ADAPTERS_BY_COUNTRY.get("ir"));
        AdManager.loadAt.clear();
        BillingRegistry.manager.mapSkuDetails.clear();
        BillingRegistry.manager.isFetching = false;
        BillingRegistry.manager.needQueryPurchases = true;
        b_2.closeTestStore();
        MyApp process = new MyApp();
        // attachBaseContext is protected, hence reflection. It gives the new MyApp the test
        // application's files and services before onCreate runs.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, process, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app().getBaseContext()));
        process.onCreate();
        // Events logged during onCreate are dropped, so impression counts cover only what the test
        // does afterwards.
        MyApp.analytics.client.events.clear();
        idle();
    }

    /** A config: networks in order, then per placement (position, network, unit id, type). */
    static String config(String order, String... units) throws Exception {
        JSONArray ai = new JSONArray();
        // Units come in groups of four. config("ir,am", "in_main", "ir", "app-key", "INTER") gives
        // pr "ir,am" and one ai entry with p in_main, n ir, i app-key and t INTER. A unit count
        // not divisible by four throws on the index.
        for (int i = 0; i < units.length; i += 4) {
            ai.put(new JSONObject().put("p", units[i]).put("n", units[i + 1]).put("i", units[i + 2]).put("t", units[i + 3]));
        }
        return new JSONObject().put("pr", order).put("ai", ai).toString();
    }
}
