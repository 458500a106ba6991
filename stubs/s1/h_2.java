// Stands in for androidx.work's Logger (s1.h_2): writes to android.util.Log.
package s1;

import android.util.Log;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 e() {
        return INSTANCE;
    }

    public static String g(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
