/*
 * Checks the subscription dialog reached from the main screen's drawer and what a purchase
 * changes. Each test begins with AdsTestSupport.start, which resets billing state, and opens the
 * dialog through openFromDrawer, which also sets main. Afterwards it reads the stored purchase
 * flag and the result of loading the in_main ad. loadError passes main to the ad manager, so
 * openFromDrawer must run before it.
 */
package com.telsano.camscannerhd.ads;

import static com.telsano.camscannerhd.ads.AdsTestSupport.start;
import static com.telsano.camscannerhd.activity.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.b_2;
import com.telsano.camscannerhd.MyApp;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.ScreenTestSupport;
import com.telsano.camscannerhd.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import adsmanager.AdError;
import adsmanager.AdManager;
import billing.BillingRegistry;
import common.AppConstants;
import pd.d_2;
import storage.KeyValueStore;
import subscription.SubscriptionDialog;
import subscription.SubscriptionItemView;

@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    /**
     * Set by openFromDrawer, and used by loadError and for reading the intents the dialog starts.
     */
    MainActivity main;

    SubscriptionDialog openFromDrawer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lv_drawer);
        // The drawer's first row is built through the adapter and clicked directly. It is expected
        // to open the SubscriptionDialog.
        drawer.getAdapter().getView(0, null, drawer).performClick();
        return (SubscriptionDialog) ShadowDialog.getLatestDialog();
    }

    static String price(SubscriptionItemView item) {
        return ((TextView) item.findViewById(R.id.txt_price)).getText().toString();
    }

    @Test
    public void dialogShowsFallbackPricesChoosesPlansAndCloses() {
        start(null);
        SubscriptionDialog dialog = openFromDrawer();
        // With no store prices the dialog is expected to show these fallback prices and preselect
        // the weekly plan.
        assertEquals("3.9 $/week", price(dialog.weeklyItem));
        assertEquals("7.9 $/month", price(dialog.monthlyItem));
        assertEquals("24.9 $/year", price(dialog.yearlyItem));
        assertEquals("premium_weekly", dialog.selectedPlan);
        dialog.yearlyItem.performClick();
        assertEquals("premium_yearly", dialog.selectedPlan);
        dialog.monthlyItem.performClick();
        assertEquals("premium_monthly", dialog.selectedPlan);
        dialog.findViewById(R.id.btn_policy).performClick();
        // The policy button is expected to open AppConstants.webUrl through the main screen.
        assertEquals(AppConstants.webUrl, shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unpaidContinueEndsWithoutPurchaseAndAdsStayOn() {
        start(null);
        SubscriptionDialog dialog = openFromDrawer();
        // With no store prices, continue is expected to close the dialog without starting any
        // checkout.
        dialog.findViewById(R.id.btn_continue).performClick();
        ScreenTestSupport.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse((Boolean) d_2.a("PURCHASE_HAWK", false));
        // A null result means the in_main ad loaded, so ads stay on.
        assertNull(loadError());
    }

    @Test
    public void testMadePurchaseStopsAds() {
        start(null);
        HashMap<String, String> prices = new HashMap<>();
        prices.put("premium_weekly", "2.5");
        prices.put("premium_yearly", "20");
        // Prices are given for the weekly and yearly plans only. The yearly label changes from its
        // fallback to "20 $/year" once they are read, which the wait below checks.
        b_2.openTestStore(BillingRegistry.manager.mBillingClient, prices);
        SubscriptionDialog dialog = openFromDrawer();
        waitFor(() -> price(dialog.yearlyItem).equals("20 $/year"));
        dialog.yearlyItem.performClick();
        dialog.findViewById(R.id.btn_continue).performClick();
        Intent checkout = shadowOf(main).getNextStartedActivity();
        // Continue starts ProxyBillingActivity. Building it from that intent is expected to end
        // with the dialog closed and the purchase stored.
        assertEquals(ProxyBillingActivity.class.getName(), checkout.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, checkout).setup();
        waitFor(() -> !dialog.isShowing());
        assertTrue((Boolean) d_2.a("PURCHASE_HAWK", false));
        assertTrue(MyApp.analytics.client.events.stream().anyMatch(e -> e.name.equals("purchase_success")
                && "premium_yearly".equals(e.params.getString("sku"))));
        // After the purchase, loading in_main is expected to fail with "Purchased" instead of
        // showing an ad.
        assertEquals("Purchased", loadError());
    }

    @Test
    public void startWithUnpaidBillingStoresNoPurchase() {
        // The flag is set before start, and start is expected to clear it when no paid purchase is
        // found.
        KeyValueStore.instance.put("PURCHASE_HAWK", true);
        start(null);
        assertFalse((Boolean) d_2.a("PURCHASE_HAWK", true));
    }

    String loadError() {
        // One-element arrays let the anonymous callback set values that the method reads after the
        // wait.
        AdError[] error = {null};
        boolean[] loaded = {false};
        AdManager.INSTANCE.loadAd(main, "in_main", new AdManager.AdLoadCallback() {
            @Override
            public void onLoaded() {
                loaded[0] = true;
            }

            @Override
            public void onError(AdError e) {
                error[0] = e;
            }
        });
        // Waits for either callback. A load that never calls back fails waitFor after 30 s.
        waitFor(() -> loaded[0] || error[0] != null);
        return error[0] == null ? null : error[0].message;
    }
}
