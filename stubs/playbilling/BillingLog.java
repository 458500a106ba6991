// Stands in for Play Billing's internal logger and bundle readers (zzb, inlined under playbilling.*).
package playbilling;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static int responseCode(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String debugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
