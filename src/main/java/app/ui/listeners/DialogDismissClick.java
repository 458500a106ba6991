/*
 * Closes the dialog it was built with when a view is clicked. The kind picks a branch, and every
 * branch ends by dismissing that same dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.IDCardPreviewActivity;

import model.DocumentEntry;

import java.util.ArrayList;

public final class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * Any value other than 0 or 1 takes the default branch, which behaves like the others.
     */
    public final int kind;

    public DialogDismissClick(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Reading this shared static list changes nothing; the branch's only effect is the
                // dismiss below.
                ArrayList<DocumentEntry> pages = GroupDocumentActivity.documents;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int POSITION = IDCardPreviewActivity.mode;
                dialog2.dismiss();
                return;
            default:
                Dialog dialog3 = this.dialog;
                dialog3.dismiss();
        }
    }
}
