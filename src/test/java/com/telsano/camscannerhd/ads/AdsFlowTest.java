/*
 * Runs whole app starts against the ad layer and checks placement, network order and fallback by
 * the views filled and the analytics events logged. Each test calls AdsTestSupport.start to build
 * a new MyApp over the test's files, optionally with a stored config. It then opens screens with
 * Robolectric and waits with ScreenTestSupport.waitFor, because ads load asynchronously.
 * Impressions are counted from MyApp.analytics events carrying a position parameter. start clears
 * those events, so every count covers only what happened after the latest start.
 */
package com.telsano.camscannerhd.ads;

import static com.telsano.camscannerhd.ads.AdsTestSupport.app;
import static com.telsano.camscannerhd.ads.AdsTestSupport.config;
import static com.telsano.camscannerhd.ads.AdsTestSupport.start;
import static com.telsano.camscannerhd.activity.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.telsano.camscannerhd.MyApp;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.ScreenTestSupport;
import com.telsano.camscannerhd.activity.LanguageSelectionActivity;
import com.telsano.camscannerhd.activity.MainActivity;
import com.telsano.camscannerhd.activity.CropDocumentActivity;
import com.telsano.camscannerhd.activity.CurrentFilterActivity;
import com.telsano.camscannerhd.activity.NoteActivity;
import com.telsano.camscannerhd.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import adsmanager.AdManager;
import adsmanager.AdStatus;
import common.AppConstants;
import configserver.ConfigServer;
import pd.d_2;
import quanofen.AdMobProvider;
import quanofen.IronSourceProvider;

@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {
    /**
     * Key under which the served JSON holds this app's config.
     */
    static final String PKG = "com.telsano.camscannerhd";

    @Test
    public void configFromLocalServerChangesNetworkOrder() throws Exception {
        // First start with no stored config: the default order set in start puts the AdMob
        // provider first.
        start(null);
        assertTrue(AdManager.quanoFen.get(0) instanceof AdMobProvider);
        File data = File.createTempFile("config", ".json");
        Files.write(data.toPath(), new JSONObject().put(PKG, new JSONObject(config("ir,am",
                "in_main", "ir", "app-key", "INTER"))).toString().getBytes());
        // The server listens on the port of the app's config_server string, so the next start
        // fetches from it.
        ConfigServer server = new ConfigServer(Uri.parse(app().getString(R.string.config_server)).getPort(), data);
        try {
            start(null);
            // Waiting until isAdBusy clears makes sure the fetch has ended before the finally
            // block stops the server.
            waitFor(() -> !AdStatus.isAdBusy);
        } finally {
            server.stop();
        }
        // The fetched config is stored under HAWK_JSON_DATA, and the new order is expected to be
        // applied by the following start.
        assertTrue(((String) d_2.a("HAWK_JSON_DATA", "")).contains("ir,am"));
        start(null);
        assertTrue(AdManager.quanoFen.get(0) instanceof IronSourceProvider);
        assertTrue(AdManager.quanoFen.get(1) instanceof AdMobProvider);
    }

    @Test
    public void adFailingOnFirstNetworkIsServedBySecond() throws Exception {
        // Two bf_note units: AdMob with an unusable unit id, then IronSource. With order am,ir the
        // AdMob load fails, and the IronSource banner is expected in its place.
        start(config("am,ir", "bf_note", "am", "not-an-ad-unit", "BANNER", "bf_note", "ir", "app-key", "BANNER"));
        ViewGroup container = note().findViewById(R.id.rl_ad_banner);
        waitFor(() -> container.getChildCount() > 0);
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(3, AdManager.INSTANCE.getPositionType("bf_note"));
        // A second note screen is expected to carry the IronSource banner at once, with no wait.
        ViewGroup again = note().findViewById(R.id.rl_ad_banner);
        assertTrue(again.getChildAt(0) instanceof IronSourceBannerLayout);
    }

    @Test
    public void bannerShowsInItsContainer() {
        start(null);
        ViewGroup container = note().findViewById(R.id.rl_ad_banner);
        waitFor(() -> container.getChildCount() > 0);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("Test Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // Events were cleared at start, so any count above zero means this banner logged its
        // impression.
        assertTrue(impressions("bf_note") > 0);
    }

    @Test
    public void nativeAdShowsInDialog() {
        start(null);
        // processDocument with "save" is expected to open a dialog that holds the native ad
        // container.
        Robolectric.buildActivity(MainActivity.class).setup().get().processDocument("Doc 1", "save", "Doc 1");
        ViewGroup container = ShadowDialog.getLatestDialog().findViewById(R.id.admob_native_container);
        waitFor(() -> container.getChildCount() > 0);
        TextView headline = container.getChildAt(0).findViewById(R.id.ad_headline);
        assertEquals("Test Ad", headline.getText().toString());
        assertEquals(View.INVISIBLE, container.getChildAt(0).findViewById(R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void splashGoesOnWhenEveryNetworkFails() throws Exception {
        // Both networks are configured for op_start as OPEN units. The test expects the splash to
        // move on to language selection even though neither shows.
        start(config("am,ir", "op_start", "am", "", "OPEN", "op_start", "ir", "app-key", "OPEN"));
        assertEquals(LanguageSelectionActivity.class.getName(), splashNext().getComponent().getClassName());
        assertEquals(1, AdManager.INSTANCE.getPositionType("op_start"));
    }

    @Test
    public void splashShowsStartAdAndAgainWhenAppComesBack() {
        start(null);
        // With language_selected_first_time set, the splash is expected to go to MainActivity
        // instead of language selection.
        app().getSharedPreferences("MyLangPref", Context.MODE_PRIVATE).edit().putBoolean("language_selected_first_time", true).commit();
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
        assertEquals(1, impressions("op_start"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ScreenTestSupport.idle();
        // Pausing, stopping, restarting and resuming MainActivity takes the app to the background
        // and back. This is expected to show the op_start ad a second time.
        main.pause().stop();
        main.restart().resume();
        ScreenTestSupport.idle();
        assertEquals(2, impressions("op_start"));
    }

    @Test
    public void buyerGetsNoAdAndSplashGoesOn() {
        start(null);
        // The purchase flag is set after start has run the new MyApp's onCreate. The splash and
        // note screens opened afterwards are still expected to show no ad.
        storage.KeyValueStore.instance.put("PURCHASE_HAWK", true);
        assertEquals(LanguageSelectionActivity.class.getName(), splashNext().getComponent().getClassName());
        ViewGroup container = note().findViewById(R.id.rl_ad_banner);
        // The idle lets any banner load post its view before the container is checked for
        // emptiness.
        ScreenTestSupport.idle();
        assertEquals(0, container.getChildCount());
        assertEquals(0, impressions("op_start"));
    }

    @Test
    public void offlineStartAsksNoConfigAndSplashGoesOn() {
        // With no active network, isAdBusy right after start shows that no config request is
        // running.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(null);
        assertFalse(AdStatus.isAdBusy);
        assertEquals(LanguageSelectionActivity.class.getName(), splashNext().getComponent().getClassName());
        assertEquals(0, impressions("op_start"));
    }

    @Test
    public void scanScreenBannerAndInterstitialBeforeNextStepButNotForBuyer() {
        // Both cases run in one test. Each round's start resets the ad state and clears the
        // events, so the second round's counts start from zero.
        for (boolean buyer : new boolean[]{false, true}) {
            start(null);
            storage.KeyValueStore.instance.put("PURCHASE_HAWK", buyer);
            // Sets the bitmap that CropDocumentActivity opens with.
            AppConstants.documentBitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            CropDocumentActivity crop = Robolectric.buildActivity(CropDocumentActivity.class).setup().get();
            ViewGroup banner = crop.findViewById(R.id.rl_ad_banner);
            // A buyer gets no banner, so the wait is skipped in that round.
            waitFor(() -> buyer || banner.getChildCount() > 0);
            crop.findViewById(R.id.tv_next).performClick();
            assertEquals(CurrentFilterActivity.class.getName(), ScreenTestSupport.started(crop).getComponent().getClassName());
            assertEquals(buyer ? 0 : 1, banner.getChildCount());
            assertEquals(buyer ? 0 : 1, impressions("bf_crop_document"));
            // Tapping next is expected to show the in_crop_document interstitial once before the
            // filter screen starts, and never for a buyer.
            assertEquals(buyer ? 0 : 1, impressions("in_crop_document"));
        }
    }

    static NoteActivity note() {
        // Opens the note screen for page p1 of "Doc 1" with an empty note. Its rl_ad_banner is
        // where the bf_note banner goes.
        return Robolectric.buildActivity(NoteActivity.class, new Intent(app(), NoteActivity.class)
                .putExtra("group_name", "Doc 1").putExtra("current_doc_name", "p1").putExtra("note", "")).setup().get();
    }

    static Intent splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has chosen where to go, after any start ad. The intent it
        // started is then taken from the queue.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    static long impressions(String position) {
        // Counts ad_impression events whose position parameter matches. Calling equals on position
        // keeps events without that parameter from throwing.
        return MyApp.analytics.client.events.stream().filter(e -> e.name.equals("ad_impression")
                && position.equals(e.params.getString("position"))).count();
    }
}
