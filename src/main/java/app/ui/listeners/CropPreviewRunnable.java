/*
 * Shows the activity's current cropped bitmap in its crop view and then closes the progress
 * indicator, both from one queued task.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.CropDocumentActivity;

public final class CropPreviewRunnable implements Runnable {

    public final CropDocumentActivity activity;

    public CropPreviewRunnable(CropDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cropImageView.setImageBitmap(activity.croppedBitmap);
        activity.dismissProgress();
    }
}
