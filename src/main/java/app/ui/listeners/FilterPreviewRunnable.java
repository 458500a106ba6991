/*
 * Shows the activity's current filtered bitmap in the preview and then closes the progress
 * indicator. It runs as a single queued task.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.CurrentFilterActivity;

public final class FilterPreviewRunnable implements Runnable {

    public final CurrentFilterActivity activity;

    public FilterPreviewRunnable(CurrentFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previewImage.setImageBitmap(activity.filteredBitmap);
        activity.dismissProgress();
    }
}
