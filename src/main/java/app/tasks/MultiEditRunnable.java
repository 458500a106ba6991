/*
 * A Runnable that, when run, runs a MultiEditUpdateRunnable for the held activity on the calling
 * thread.
 */
package app.tasks;

import com.telsano.camscannerhd.activity.MultiEditActivity;

import app.ui.listeners.MultiEditUpdateRunnable;

/** Kind 1: after the gray filter, shows the edited bitmap and hides the progress (UI thread). */
public final class MultiEditRunnable implements Runnable {
    public final MultiEditActivity activity;
    public final int kind;

    public MultiEditRunnable(MultiEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs at once, not posted. The caller has to be on the UI thread already.
        new MultiEditUpdateRunnable(activity).run();
    }
}
