/*
 * Click handler that closes a dialog and then finishes the ID card preview activity that owns it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.IDCardPreviewActivity;

import java.util.Objects;

public final class IdCardFinishListener implements View.OnClickListener {
    public final IDCardPreviewActivity activity;
    public final Dialog dialog;

    public IdCardFinishListener(IDCardPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        IDCardPreviewActivity previewActivity = this.activity;
        int i = IDCardPreviewActivity.mode;
        // A null activity throws here, before the dialog is touched.
        Objects.requireNonNull(previewActivity);
        // Dismissing first keeps the dialog from outliving the window of the activity that
        // finishes next.
        dialog.dismiss();
        previewActivity.finish();
    }
}
