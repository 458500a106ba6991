/*
 * Click handler whose action is picked by an int given at construction: kind 0 sends a back press
 * to a PDF viewer activity, and any other kind dismisses a dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.PDFViewerActivity;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target is cast by kind, so a wrong object type for the kind throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                PDFViewerActivity viewerActivity = (PDFViewerActivity) this.target;
                int i = PDFViewerActivity.mode;
                viewerActivity.onBackPressed();
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }

    public ActivityDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
