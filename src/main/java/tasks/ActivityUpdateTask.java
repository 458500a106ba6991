/*
 * Runnable posted to the UI thread once filtering is done. It reads filteredBitmap when it runs,
 * so the activity must set that bitmap before posting it.
 */
package tasks;

import com.telsano.camscannerhd.activity.CropDocumentActivity;

/**
 * Shows the crop screen's filtered bitmap and hides its progress; run on the UI thread.
 */
public final class ActivityUpdateTask implements Runnable {
    public final CropDocumentActivity activity;
    public final int kind;

    public ActivityUpdateTask(CropDocumentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.cropImageView.setImageBitmap(activity.filteredBitmap);
        activity.dismissProgress();
    }
}
