/*
 * Checks the two password fields from a dialog and, when both are filled in and match, starts
 * building a password-protected PDF from the current bitmap.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

import common.AppConstants;

import java.util.ArrayList;

public final class PdfPasswordConfirmClick implements View.OnClickListener {

    public final SavedDocumentPreviewActivity activity;
    public final EditText passwordField;
    public final EditText confirmField;
    public final Dialog dialog;

    public PdfPasswordConfirmClick(SavedDocumentPreviewActivity activity,
                                   EditText passwordField,
                                   EditText confirmField,
                                   Dialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is not trimmed, so a password made only of spaces passes this check.
        if (passwordField.getText().toString().equals("") || confirmField.getText().toString().equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please Enter Password", Toast.LENGTH_SHORT)
                    .show();
        } else if (passwordField.getText().toString()
                .equals(confirmField.getText().toString())) {
            ArrayList formats = new ArrayList();
            formats.add(AppConstants.currentBitmap);
            // The new list holds only AppConstants.currentBitmap, so the PDF is made from that one
            // image. The typed password is passed as the third argument.
            activity.new CreatePdfTask(
                    formats,
                    "PDF With Password",
                    passwordField.getText().toString(),
                    null
            ).execute(new String[0]);
            // The dialog closes only on success; an empty or mismatched entry shows a toast and
            // leaves it open for correction.
            dialog.dismiss();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                            "Your password & Confirm password do not match.",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
