/*
 * Checks an address typed into a dialog and, if it looks like an email, starts the activity's PDF
 * share task for it, then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

public final class EmailShareListener implements View.OnClickListener {
   public final GroupDocumentActivity activity;
   public final EditText emailField;
   public final Dialog dialog;
   public final String filePath;
   public final String provider;

   public EmailShareListener(GroupDocumentActivity activity, EditText emailField, Dialog dialog, String filePath) {
      this.activity = activity;
      this.emailField = emailField;
      this.dialog = dialog;
      this.filePath = filePath;
      // Every instance uses the same fixed provider, passed to the task as its last argument.
      this.provider = "gmail";
   }

   @Override
   public void onClick(View v) {
      // An empty field skips sharing but still reaches the dismiss at the end.
      if (!emailField.getText().toString().equals("")) {
         if (emailField.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            activity.new SharePdfTask("PDF", "", emailField.getText().toString().trim(), filePath, provider).execute(new String[0]);
         } else {
            Toast.makeText(activity.getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
            // Returns early so the dialog stays open and the address can be corrected.
            return;
         }
      }
      dialog.dismiss();
   }
}
