/*
 * Saves the named document when clicked, choosing the method from the dialog's format label. It
 * then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telsano.camscannerhd.activity.MainActivity;

public final class SaveDocumentClick implements View.OnClickListener {

    public final MainActivity activity;
    public final TextView formatLabel;
    public final String documentName;
    public final EditText nameField;
    public final Dialog dialog;

    public SaveDocumentClick(MainActivity activity,
                             TextView formatLabel,
                             String documentName,
                             EditText nameField,
                             Dialog dialog) {
        this.activity = activity;
        this.formatLabel = formatLabel;
        this.documentName = documentName;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The match is exact and case-sensitive. "Save as PDF" starts a PDF save; any other label
        // text, such as an image option, goes to saveOrShareImages with the action "save".
        if (formatLabel.getText().toString().equals("Save as PDF")) {
            activity.new SavePdfTask(
                            documentName,
                            "PDF",
                            "",
                            nameField.getText().toString())
                    .execute(new String[0]);
        } else {
            activity.saveOrShareImages(
                    documentName,
                    "save",
                    nameField.getText().toString());
        }
        // Runs on both paths, so the dialog closes once the save has been started.
        dialog.dismiss();
    }
}
