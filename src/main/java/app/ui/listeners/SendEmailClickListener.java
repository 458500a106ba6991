/*
 * Click listener for an email dialog. It checks the typed address and, if it is valid, starts
 * MainActivity's inner PdfExportTask for the named document with the trimmed address and the
 * provider value set in the constructor, then closes the dialog. The task gets an empty argument
 * array, since all its input comes through its constructor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.MainActivity;

import java.util.Objects;

public final class SendEmailClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText emailField;
    public final Dialog dialog;
    public final String documentName;
    public final String provider;

    @Override
    public final void onClick(View view) {
        String provider = this.provider;
        Objects.requireNonNull(activity);
        // An empty address just closes the dialog; an invalid one keeps it open
        if (!emailField.getText().toString().equals("")) {
            if (!emailField.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                Toast.makeText(activity.getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                return;
            }
            // The address is passed trimmed, as the check above reads it.
            activity.new PdfExportTask(documentName, "PDF", "", emailField.getText().toString().trim(), provider).execute(new String[0]);
        }
        // Reached for an empty address and after a valid one starts the export.
        dialog.dismiss();
    }

    public SendEmailClickListener(MainActivity activity, EditText emailField, Dialog dialog, String documentName) {
        this.activity = activity;
        this.emailField = emailField;
        this.dialog = dialog;
        this.documentName = documentName;
        provider = "gmail";
    }
}
