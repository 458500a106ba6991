/*
 * Runnable that recovers from the OutOfMemoryError it was given: it makes originalBitmap the
 * result, shows it in previewImage, prints the error's stack trace and calls onImageLoadFailed.
 * Because it changes a view, it must run on the main thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.telsano.camscannerhd.activity.ScannerActivity;

public final class ScannerOutOfMemoryRunnable implements Runnable {
    public final ScannerActivity activity;
    public final OutOfMemoryError error;

    public ScannerOutOfMemoryRunnable(ScannerActivity activity, OutOfMemoryError error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        ScannerActivity target = this.activity;
        OutOfMemoryError errorRef = this.error;
        Bitmap bitmap = target.resultBitmap = target.originalBitmap;
        target.previewImage.setImageBitmap(bitmap);
        errorRef.printStackTrace();
        target.onImageLoadFailed();
    }
}
