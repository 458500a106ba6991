/*
 * Opens the options bottom sheet for one page on the group screen. It records the page's position
 * and image path on the activity, inflates the options layout and attaches delete, share and
 * e-mail listeners. Each of these listeners is given the activity and the sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import app.editor.GroupDocumentAdapter;

/**
 * Kind 1: the "more" icon of a page on the group screen. Opens the page's options in a bottom
 * sheet: delete it, share it, or send it by e-mail.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object holder;
    public final int kind;

    public MoreClickListener(Object owner, int position, Object holder, int kind) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a GroupDocumentAdapter whose activity is a GroupDocumentActivity.
        GroupDocumentActivity activity = (GroupDocumentActivity) ((GroupDocumentAdapter) this.owner).activity;
        activity.selectedPosition = this.position;
        // position must be a valid index into the static documents list at the moment of the tap.
        activity.selectedPath = GroupDocumentActivity.documents.get(this.position).imagePath;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.group_page_options);
        // The delete listener also receives the position, so it acts on the tapped page.
        sheet.findViewById(R.id.ll_delete).setOnClickListener(new DeleteDocumentDialogListener(activity, this.position, sheet));
        sheet.findViewById(R.id.ll_share).setOnClickListener(new CopyQrClickListener(activity, sheet, 0));
        sheet.findViewById(R.id.ll_email).setOnClickListener(new EmailOrFinishClickListener(activity, sheet, 0));
        sheet.show();
    }
}
