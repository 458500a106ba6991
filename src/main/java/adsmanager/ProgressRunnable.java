/*
 * Repeating tick that adds 10 ms to the shared AdManager.elapsedMillis per run, up to 10000, and
 * shows it on a 0–1000 progress bar and a percent label.
 */
package adsmanager;

import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressRunnable implements Runnable {
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressRunnable(ProgressBar progressBar, TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public final void run() {
        if (AdManager.elapsedMillis < 10000) {
            AdManager.elapsedMillis += (long) 10;
            // Example: elapsed 2500 gives 2500/10000*1000 = 250 on the bar and "25%" on the label.
            int progress = (int) (((((float) AdManager.elapsedMillis) / ((float) 10000)) * ((float) 1000)));
            this.progressBar.setProgress(progress);
            String str = (progress / 10) + "%";
            this.textView.setText(str);
            Handler handler = AdManager.handler;
            // Rescheduling stops once the counter reaches 10000 or handler is null; the counter
            // must be reset to zero to run again.
            if (handler != null) {
                handler.postDelayed(this, 10);
            }
        }
    }
}
