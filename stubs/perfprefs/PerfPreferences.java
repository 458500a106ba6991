// Stands in for Firebase Performance's DeviceCacheManager (renamed perfprefs.PerfPreferences): holds its SharedPreferences.
package perfprefs;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public volatile SharedPreferences sharedPreferences;
}
