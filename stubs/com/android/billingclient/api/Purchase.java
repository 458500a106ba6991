// Stands in for Play Billing's Purchase (obfuscated members): a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes only the JSON; the library's constructor also takes the signature.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    public ArrayList<String> getSkus() {
        return c();
    }
}
