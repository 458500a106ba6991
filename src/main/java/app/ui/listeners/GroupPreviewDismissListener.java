/*
 * Click handler that dismisses the dialog it was given. Kind 0 and every other kind differ only in
 * which activity's static document list they read first, so both close the same dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;
import model.DocumentEntry;

import java.util.ArrayList;

public final class GroupPreviewDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog groupDialog = this.dialog;
                ArrayList<DocumentEntry> groupDocuments = GroupDocumentActivity.documents;
                groupDialog.dismiss();
                return;
            default:
                Dialog previewDialog = this.dialog;
                ArrayList<DocumentEntry> previewDocuments = SavedDocumentPreviewActivity.pages;
                previewDialog.dismiss();
                return;
        }
    }

    /**
     * The target is typed as Dialog here, so unlike handlers that take an Object target, no cast
     * can fail on click.
     */
    public GroupPreviewDismissListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }
}
