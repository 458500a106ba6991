// Stand-in for androidx.core.content.ContextCompat under its obfuscated name (c = getColor).
package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static int c(Context context, int id) {
        return getColor(context, id);
    }
}
