/*
 * Performs one of three deferred actions, picked by type. Type 0 puts the unedited bitmap back
 * after an OutOfMemoryError in the multi-edit screen. Type 1 passes an event to the handler held
 * as a map entry's key. Any other type lazily opens the performance preferences file from a
 * context.
 */
package app.ui.listeners;

import android.content.Context;

import com.telsano.camscannerhd.activity.MultiEditActivity;

import java.util.Map;

import events.ComponentEvent;
import events.ComponentEventHandler;
import perfprefs.PerfPreferences;

public final class ExecutorTaskRunnable implements Runnable {

    public final Object first;
    public final int type;
    public final Object second;

    public ExecutorTaskRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MultiEditActivity activity = (MultiEditActivity) this.first;
                OutOfMemoryError e = (OutOfMemoryError) this.second;
                activity.editedBitmap = activity.originalBitmap;
                activity.cropImageView.setImageBitmap(activity.editedBitmap);
                e.printStackTrace();
                activity.dismissProgress();
                return;
            case 1:
                Map.Entry entry = (Map.Entry) this.first;
                ComponentEvent event = (ComponentEvent) this.second;
                // The handler comes from the key, not the value, of the entry, so callers must
                // build entries with the handler as key.
                ComponentEventHandler handler = (ComponentEventHandler) entry.getKey();
                handler.onEvent(event);
                return;
            default:
                PerfPreferences prefsHolder = (PerfPreferences) this.first;
                Context context = (Context) this.second;
                // Opens the preferences only once; a later run with them already set does nothing,
                // and a null context leaves them unset.
                if (prefsHolder.sharedPreferences == null) {
                    if (context != null) {
                        prefsHolder.sharedPreferences = context.getSharedPreferences(
                                "FirebasePerfSharedPrefs",
                                Context.MODE_PRIVATE);
                    } else {
                        return;
                    }
                }
        }
    }
}
