/*
 * Click handler that switches scanning to single ID card mode: it sets the shared idCardType to
 * Single, hides the activity's mode picker and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.ScannerActivity;
import common.AppConstants;

import java.util.Objects;

public final class ScannerSingleModeListener implements View.OnClickListener {
    public final ScannerActivity activity;
    public final Dialog dialog;

    public ScannerSingleModeListener(ScannerActivity scannerActivity, Dialog dialog) {
        this.activity = scannerActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ScannerActivity scannerActivity = this.activity;
        int[] scanData = ScannerActivity.scanData;
        // A null activity throws here, before the shared setting changes.
        Objects.requireNonNull(scannerActivity);
        // idCardType is a static field, so the choice stays for any later code that reads it,
        // beyond this activity and dialog.
        AppConstants.idCardType = "Single";
        // The mode picker is hidden and frees its layout space.
        scannerActivity.modeView.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
