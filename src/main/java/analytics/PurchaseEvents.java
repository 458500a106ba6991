/*
 * Logs the outcome of a purchase attempt as a "purchase_result" analytics event, with a readable
 * status and the product's sku.
 */
package analytics;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.telsano.camscannerhd.MyApp;

/**
 * Purchase results for analytics: 1 purchased, 2 cancelled by the user, 3 failed.
 */
public final class PurchaseEvents {
    public static void logResult(int status, SkuDetails details) {
        Bundle params = new Bundle();
        // Any status other than 1 or 2 is logged as "failed", for example 0 or 4.
        params.putString("status", status == 1 ? "purchased" : status == 2 ? "cancelled" : "failed");
        params.putString("sku", details == null ? null : details.b());
        MyApp.analytics.logEvent("purchase_result", params);
    }
}
