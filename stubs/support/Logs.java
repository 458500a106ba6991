// Stands in for Play Billing's internal logger (inlined under support.*).
package support;

import android.util.Log;

public final class Logs {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
