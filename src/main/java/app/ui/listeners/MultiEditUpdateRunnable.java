/*
 * Shows the activity's current edited bitmap in its crop view and then closes the progress
 * indicator in one queued task.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.MultiEditActivity;

public final class MultiEditUpdateRunnable implements Runnable {

    public final MultiEditActivity activity;

    public MultiEditUpdateRunnable(MultiEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cropImageView.setImageBitmap(activity.editedBitmap);
        activity.dismissProgress();
    }
}
