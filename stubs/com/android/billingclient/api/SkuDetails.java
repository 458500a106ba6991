// Stands in for Play Billing's SkuDetails (obfuscated members): product details read from JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    /**
     * Accepts an empty productId or type; the library rejects them.
     */
    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("price");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }
}
