// Stand-in for the Play services flags-preferences loader (an R8-merged lambda): kind 0 opens the flags file.
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceLoader implements Callable<SharedPreferences> {
    private final Context context;

    public PreferenceLoader(Context context, int kind) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
