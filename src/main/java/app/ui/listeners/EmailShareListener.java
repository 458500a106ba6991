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
      this.provider = "gmail";
   }

   @Override
   public void onClick(View v) {
      EditText editText = this.emailField;
      String str = this.filePath;
      String str2 = this.provider;
      // An empty field skips sharing and only closes the dialog.
      if (!editText.getText().toString().equals("")) {
         if (editText.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            activity.new SharePdfTask("PDF", "", editText.getText().toString().trim(), str, str2).execute(new String[0]);
         } else {
            Toast.makeText(activity.getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
            // Leaves the dialog open so the address can be corrected.
            return;
         }
      }
      dialog.dismiss();
   }
}
