/*
 * Runnable whose kind picks one of three jobs on the given owner. Kind 0 builds a grayscale copy
 * of a crop screen's original bitmap and hands screen work back through runOnUiThread. Kind 1
 * shows a "no document found" toast for a group document loader. Any other kind shows the
 * scanner's result bitmap in its preview and hides the progress indicator. Kinds 1 and up touch
 * views directly, so they belong on the main thread.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.CropDocumentActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.ScannerActivity;
import com.scanlibrary.ScanActivity;

import java.util.Objects;

import tasks.ActivityUpdateTask;

public final class MultiActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Builds the grayscale version off the UI thread, then refreshes the screen
                CropDocumentActivity activity = (CropDocumentActivity) owner;
                Objects.requireNonNull(activity);
                try {
                    activity.filteredBitmap = ScanActivity.getGrayBitmap(activity.originalBitmap);
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError, TextRecognitionRunnable kind 0 puts the original bitmap
                    // back; it is queued before the update below, so both still run, in that
                    // order.
                    activity.runOnUiThread(new TextRecognitionRunnable(activity, e, 0));
                }
                // Queued on both paths, whether the grayscale build succeeded or not.
                activity.runOnUiThread(new ActivityUpdateTask(activity, 1));
            }
            case 1 -> {
                // The toast uses the loader's enclosing activity, this$0, as its context.
                AppCompatActivity host = ((GroupDocumentActivity.DocumentLoaderTask) owner).this$0;
                Toast.makeText(host, host.getResources().getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show();
            }
            default -> {
                ScannerActivity scanner = (ScannerActivity) owner;
                // The view must be touched on the main thread; StringSetSaveRunnable kind 0 does
                // the same work.
                scanner.previewImage.setImageBitmap(scanner.resultBitmap);
                scanner.hideProgress();
            }
        }
    }

    public MultiActionRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
