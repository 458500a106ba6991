/*
 * Click listener with two jobs chosen by kind. Kind 0 replaces a parent dialog on the group
 * document screen with a name dialog for saving as PDF, prefilled from the anchor's text. Its done
 * button goes to ConfirmDialogClickListener and its cancel button to DialogDismissClick. Any other
 * kind unmasks a password field and swaps two icons. The three constructor objects are cast per
 * kind, so a wrong pairing fails at the first cast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

import java.util.ArrayList;

import model.DocumentEntry;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final View anchorView;
    /**
     * The parent dialog for kind 0, the password EditText for any other kind.
     */
    public final Object extra;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // Opens the "save as PDF" name dialog, prefilled with the current name
                GroupDocumentActivity activity = (GroupDocumentActivity) owner;
                TextView anchor = (TextView) anchorView;
                Dialog parentDialog = (Dialog) extra;
                ArrayList<DocumentEntry> documents = GroupDocumentActivity.documents;
                String title = activity.getString(R.string.save_as_pdf);
                String currentName = anchor.getText().toString();
                Dialog dialog = new Dialog(activity, R.style.ThemeWithRoundShape);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.save_pdf_dialog_sub);
                // Set after setContentView so the dialog spans the screen width and wraps its
                // content height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Neither the back key nor an outside tap closes it, so only done or cancel can.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                activity.showNativeAd("nt_group_document", dialog.findViewById(R.id.admob_native_container));
                TextView titleView = dialog.findViewById(R.id.tv_title);
                EditText nameField = dialog.findViewById(R.id.et_pdf_name);
                titleView.setText(title);
                nameField.setText(currentName);
                // The cursor goes after the prefilled name, e.g. at 7 for "Receipt", so typing
                // appends to it.
                nameField.setSelection(nameField.length());
                dialog.findViewById(R.id.tv_done).setOnClickListener(new ConfirmDialogClickListener(activity, titleView, nameField, dialog, 1));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClick(dialog, 0));
                dialog.show();
                // The new dialog is shown first and the parent closed afterwards.
                parentDialog.dismiss();
            }
            default -> {
                // Reveals the password text
                ImageView hideIcon = (ImageView) owner;
                ImageView showIcon = (ImageView) anchorView;
                EditText passwordField = (EditText) extra;
                ArrayList<DocumentEntry> documents = SavedDocumentPreviewActivity.pages;
                // The hide icon goes away and the show icon appears.
                hideIcon.setVisibility(View.GONE);
                showIcon.setVisibility(View.VISIBLE);
                // The text is shown as typed, since this method only alters carriage returns.
                passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
                passwordField.setSelection(passwordField.getText().length());
            }
        }
    }

    public SaveDialogClickListener(Object owner, View anchorView, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.anchorView = anchorView;
        this.extra = extra;
    }
}
