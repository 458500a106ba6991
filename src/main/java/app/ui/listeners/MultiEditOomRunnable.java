/*
 * Recovers the multi-edit screen after an OutOfMemoryError. It shows the unedited bitmap, prints
 * the error's stack trace and closes the progress indicator.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.MultiEditActivity;

public final class MultiEditOomRunnable implements Runnable {

    public final MultiEditActivity activity;
    public final OutOfMemoryError error;

    public MultiEditOomRunnable(MultiEditActivity activity, OutOfMemoryError error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        OutOfMemoryError e = this.error;
        // The edited bitmap is pointed at the original, so later reads of editedBitmap see the
        // unedited image.
        activity.editedBitmap = activity.originalBitmap;
        activity.cropImageView.setImageBitmap(activity.editedBitmap);
        e.printStackTrace();
        activity.dismissProgress();
    }
}
