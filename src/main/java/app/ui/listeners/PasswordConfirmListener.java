/*
 * Checks the two password fields of a dialog. If both are filled and equal, it starts the
 * activity's PDF share task or save task with that password and closes the dialog. If either check
 * fails, it shows a toast and leaves the dialog open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

public final class PasswordConfirmListener implements View.OnClickListener {
   public final GroupDocumentActivity activity;
   public final EditText passwordField;
   public final EditText confirmField;
   /**
    * Only the exact string "share" picks sharing; every other value, including an unknown one,
    * saves.
    */
   public final String action;
   public final String filePath;
   public final Dialog dialog;
   public final String fileName;

   public PasswordConfirmListener(GroupDocumentActivity activity, EditText passwordField, EditText confirmField, String action, String filePath, Dialog dialog, String fileName) {
      this.activity = activity;
      this.passwordField = passwordField;
      this.confirmField = confirmField;
      this.action = action;
      this.filePath = filePath;
      this.dialog = dialog;
      this.fileName = fileName;
   }

   @Override
   public void onClick(View v) {
      Toast toast;
      // The empty check comes first, so an empty pair gets "Please Enter Password" rather than a
      // mismatch message.
      if (passwordField.getText().toString().equals("") || confirmField.getText().toString().equals("")) {
         toast = Toast.makeText(activity.getApplicationContext(), "Please Enter Password", Toast.LENGTH_SHORT);
      } else if (!passwordField.getText().toString().equals(confirmField.getText().toString())) {
         toast = Toast.makeText(activity.getApplicationContext(), "Your password & Confirm password do not match.", Toast.LENGTH_LONG);
      } else {
         if (action.equals("share")) {
            // Passes an empty email and "all" as the provider, unlike EmailShareListener, which
            // passes the typed address and "gmail".
            activity.new SharePdfTask("PDF With Password", passwordField.getText().toString(), "", filePath, "all").execute(new String[0]);
         } else {
            activity.new SavePdfTask("PDF With Password", passwordField.getText().toString(), fileName).execute(new String[0]);
         }
         dialog.dismiss();
         return;
      }
      toast.show();
   }
}
