/*
 * Holds the two network adapters keyed by short code and parses the JSON stored under
 * HAWK_JSON_DATA into two cached lists: ad units grouped by position, and the enabled networks.
 * Each loader parses only while its list is empty and returns the same static list afterwards.
 * Parse errors are swallowed, which keeps any entries added before the failure.
 */
package adsmanager;

import adunits.AdListenerBase;

import androidx.fragment.app.AdTypes;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import quanofen.AdLoader;
import quanofen.AdMobProvider;
import quanofen.IronSourceProvider;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRegistry {
    /**
     * AdManager's static initialiser requires both keys, and the same adapter instances are shared
     * through this map.
     */
    public static final HashMap<String, AdLoader> ADAPTERS_BY_COUNTRY = MapsKt.hashMapOf(
            new Pair("am", new AdMobProvider()),
            new Pair("ir", new IronSourceProvider()));
    public static final AdRegistry NONE = null;

    public static ArrayList<AdListenerBase> CACHED_ITEMS = new ArrayList<>();
    public static ArrayList<AdLoader> CACHED_NETWORKS = new ArrayList<>();

    public static final ArrayList loadCachedItems() {
        String jsonData = (String) pd.d_2.a("HAWK_JSON_DATA", "");
        Intrinsics.checkNotNullExpressionValue(jsonData, "get(HAWK_JSON_DATA, \"\")");
        // Once the list is non-empty it is never rebuilt, even if the stored JSON changes; an
        // empty result is retried on the next call.
        if (CACHED_ITEMS.isEmpty()) {
            try {
                JSONObject ad = new JSONObject(jsonData);
                JSONArray aiArray = ad.getJSONArray("ai");
                int length = aiArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = aiArray.getJSONObject(i);
                    String position  = item.getString("p");
                    boolean found = false;
                    // Items with the same "p" merge into one entry mapping "n" to "i". For
                    // example, two "home" items with n "am" and n "ir" give one entry holding both
                    // keys. A repeated "n" overwrites its earlier id.
                    for (AdListenerBase existingItem : CACHED_ITEMS) {
                        if (Intrinsics.areEqual(existingItem.position, position)) {
                            existingItem.items.put(item.getString("n"), item.getString("i"));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // "t" is read only for the first item of a position; later items of that
                        // position never have their type read.
                        int type = AdTypes.valueOf(item.getString("t"));
                        HashMap<String, String> map = new HashMap();
                        map.put(item.getString("n"), item.getString("i"));
                        AdListenerBase adItem = new AdListenerBase(type, position, map);
                        CACHED_ITEMS.add(adItem);
                    }
                }
            } catch (Exception ignore) {
            }
        }

        return CACHED_ITEMS;
    }

    public static final ArrayList<AdLoader> loadCachedNetworks() {
        String jsonData = (String) pd.d_2.a("HAWK_JSON_DATA", "");
        Intrinsics.checkNotNullExpressionValue(jsonData, "get(HAWK_JSON_DATA, \"\")");
        if (CACHED_NETWORKS.isEmpty()) {
            try {
                JSONObject ad = new JSONObject(jsonData);
                String networks = ad.getString("pr");
                Intrinsics.checkNotNullExpressionValue(networks, "pr");

                // For example, "am, ir" gives AdMob then IronSource, because each code is trimmed
                // first. Unknown codes are skipped, and a repeated code adds the adapter twice.
                for (String countryCode : StringsKt.split(networks, new String[]{","}, false, 0)) {
                    AdLoader it = ADAPTERS_BY_COUNTRY.get(StringsKt.trim(countryCode).toString());
                    if (it == null) continue;
                    CACHED_NETWORKS.add(it);
                }
            } catch (Exception ignore) {
            }
        }

        return CACHED_NETWORKS;
    }
}
