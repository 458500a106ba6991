// Stands in for androidx.work.Logger: writes to android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Logs at error level, unlike WorkManager's logger, whose debug writes to Log.d.
     */
    public void debug(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
