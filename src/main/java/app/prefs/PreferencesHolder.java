/*
 * Lazily loads one SharedPreferences instance through a PreferenceLoader and caches it in a static
 * field for every later caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import util.ProviderUtil;

public final class PreferencesHolder {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        // The class lock makes the null check and load run once under racing threads; if the load
        // throws, the field stays null and the next call retries.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = ProviderUtil.call(new PreferenceLoader(context, 0));
            }
            return preferences;
        }
    }
}
