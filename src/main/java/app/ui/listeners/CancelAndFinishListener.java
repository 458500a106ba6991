/*
 * Dialog button handler that cancels the dialog and then finishes the ScannerActivity given at
 * construction, so one press closes both the dialog and the scanner screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.telsano.camscannerhd.activity.ScannerActivity;

public final class CancelAndFinishListener implements DialogInterface.OnClickListener {
    public final ScannerActivity activity;

    public CancelAndFinishListener(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScannerActivity host = this.activity;
        dialog.cancel();
        host.finish();
    }
}
