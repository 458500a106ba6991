// Stands in for the Hawk key-value store (DefaultHawkFacade): values kept in SharedPreferences.
package processor;

import android.content.Context;
import android.content.SharedPreferences;

public final class ImageProcessorImpl {
    final SharedPreferences preferences;

    public ImageProcessorImpl(ProcessorContext builder) {
        preferences = builder.context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
    }

    public boolean put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        return editor.commit();
    }

    public Object get(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
