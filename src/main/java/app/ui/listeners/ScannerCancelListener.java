/*
 * Stateless dialog button listener that cancels whichever dialog it is attached to, so one shared
 * INSTANCE can serve every dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.telsano.camscannerhd.activity.ScannerActivity;

public final class ScannerCancelListener implements DialogInterface.OnClickListener {
    public static final ScannerCancelListener INSTANCE = new ScannerCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int[] scanData = ScannerActivity.scanData;
        // cancel, unlike a plain dismiss, also fires the dialog's cancel listener if one is set,
        // then dismisses it.
        dialogInterface.cancel();
    }
}
