// Stands in for Play Billing's ProxyBillingActivity, which runs the Play purchase screen and
// broadcasts its result. The stand-in answers at once: the test store's approved purchase, else
// "user cancelled".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        // Ignores the launching intent and its BUY_INTENT: the product comes from checkoutSku,
        // which is cleared so each checkout answers once.
        String sku = b_2.checkoutSku;
        b_2.checkoutSku = null;
        if (sku == null) {
            result.putExtra("RESPONSE_CODE", 1);
        } else {
            try {
                String purchase = new JSONObject().put("productId", sku).put("packageName", getPackageName())
                        .put("purchaseToken", "token-" + System.currentTimeMillis())
                        .put("purchaseState", 0).put("acknowledged", false).toString();
                b_2.owned.add(purchase);
                ArrayList<String> list = new ArrayList<>();
                list.add(purchase);
                result.putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", list);
            } catch (JSONException e) {
                result.putExtra("RESPONSE_CODE", 6);
            }
        }
        sendBroadcast(result);
        finish();
    }
}
