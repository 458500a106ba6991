// Stand-in for androidx.core.app.ActivityCompat under its obfuscated name (d = requestPermissions).
package d0;

import android.app.Activity;

public class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
