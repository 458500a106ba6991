// Stand-in for androidx.appcompat.app.AppCompatDelegate: stores the default night mode, applies it to the UI mode of the resources in use
// and, when it changes, recreates the started activities so that they are drawn in the new colours.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static final List<WeakReference<Context>> contexts = new ArrayList<>();

    /**
     * Any int is stored, and anything but NO or YES keeps the system night flag; the library logs
     * unknown modes and ignores them.
     */
    public static void setDefaultNightMode(int mode) {
        boolean changed = mode != defaultNightMode;
        defaultNightMode = mode;
        for (WeakReference<Context> ref : new ArrayList<>(contexts)) {
            Context context = ref.get();
            if (context != null) {
                applyNightMode(context);
            }
            if (changed && context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                new Handler(Looper.getMainLooper()).post(((Activity) context)::recreate);
            }
        }
    }

    /** Applies the stored mode to the context (and its application) now and on later changes. */
    public static void applyNightMode(Context context) {
        // One application lives in a process: contexts of an earlier one (as between test runs) are let go.
        Context app = context.getApplicationContext();
        contexts.removeIf(ref -> ref.get() == null || ref.get().getApplicationContext() != app);
        boolean known = false;
        for (WeakReference<Context> ref : contexts) {
            known |= ref.get() == context;
        }
        if (!known) {
            contexts.add(new WeakReference<>(context));
        }
        int night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (defaultNightMode == MODE_NIGHT_YES) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else if (defaultNightMode == MODE_NIGHT_NO) {
            night = Configuration.UI_MODE_NIGHT_NO;
        }
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (app != null && app != context) {
            applyNightMode(app);
        }
    }
}
