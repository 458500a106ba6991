// Stands in for a library's string-set preference (items kept under one key, joined by a separator).
package storage;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class StringSetStore {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final List<String> items = new ArrayList<>();

    public StringSetStore(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
