/*
 * Stateless dialog button listener whose click only reads the ID card preview activity's static
 * mode; one shared INSTANCE serves all callers.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.telsano.camscannerhd.activity.IDCardPreviewActivity;

public final class IdCardDialogListener implements DialogInterface.OnClickListener {
    public static final IdCardDialogListener INSTANCE = new IdCardDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = IDCardPreviewActivity.mode;
    }
}
