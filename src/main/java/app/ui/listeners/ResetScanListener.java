/*
 * Dialog button handler that puts ScannerActivity back to capturing the front side. It clears the
 * captured ID-card bitmaps, shows the capture layout in place of the crop layout, resets
 * frontSideCaptured and the side label, stores sideName in AppConstants.scanMode and restarts the
 * scan.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.telsano.camscannerhd.activity.ScannerActivity;

import common.AppConstants;

public final class ResetScanListener implements DialogInterface.OnClickListener {
    public final ScannerActivity activity;
    public final String sideName;

    public ResetScanListener(ScannerActivity activity, String sideName) {
        this.activity = activity;
        this.sideName = sideName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScannerActivity host = this.activity;
        String side = this.sideName;
        // idCardBitmaps is static, so clearing it affects every ScannerActivity.
        ScannerActivity.idCardBitmaps.clear();
        host.captureLayout.setVisibility(View.VISIBLE);
        host.cropLayout.setVisibility(View.GONE);
        host.frontSideCaptured = false;
        host.sideLabel.setText("Front Side");
        AppConstants.scanMode = side;
        host.restartScan();
    }
}
