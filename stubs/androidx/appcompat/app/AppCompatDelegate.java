// Stand-in for androidx.appcompat.app.AppCompatDelegate: stores the default night mode and applies it to the UI mode of the resources in use.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static final List<WeakReference<Context>> contexts = new ArrayList<>();

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
        for (WeakReference<Context> ref : contexts) {
            Context context = ref.get();
            if (context != null) {
                applyNightMode(context);
            }
        }
    }

    /** Applies the stored mode to the context (and its application) now and on later changes. */
    public static void applyNightMode(Context context) {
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
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            applyNightMode(app);
        }
    }
}
