/*
 * Checks the password and confirmation typed in a dialog. When both are filled and equal, it
 * starts a CreatePdfTask for the current page protected by that password, then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import java.util.ArrayList;
import java.util.Objects;

import common.AppConstants;

public final class PasswordSaveClickListener implements android.view.View.OnClickListener {
  public final Dialog passwordDialog;

  public final EditText passwordInput;

  public final EditText confirmInput;

  public final SavedEditDocumentActivity activity;

  @Override public final void onClick(android.view.View v) {
    EditText temp_pwd = this.passwordInput;
    EditText temp_pwd1 = this.confirmInput;
    Dialog dialog_pwd = this.passwordDialog;

    Objects.requireNonNull(activity);
    // If either field is empty, a toast is shown and the dialog stays open for another try.
    if (temp_pwd.getText().toString().equals("") || temp_pwd1.getText().toString().equals("")) {
      Toast.makeText(activity.getApplicationContext(), "Please Enter Password", Toast.LENGTH_SHORT)
          .show();
      return;
    } else if (temp_pwd.getText().toString().equals(temp_pwd1.getText().toString())) {
      // The PDF gets one page, the bitmap in AppConstants.currentBitmap; a password of spaces
      // alone counts as filled.
      ArrayList<Bitmap> mFileSet = new ArrayList<>();
      mFileSet.add(AppConstants.currentBitmap);
      activity.new CreatePdfTask(mFileSet, "PDF With Password",
          temp_pwd.getText().toString(), null).execute(new String[0]);
      // The dialog closes only on this path and stays open after either toast.
      dialog_pwd.dismiss();
      return;
    }
    // Reached when both fields are filled but differ, such as "abc" and "abd"; the comparison is
    // exact, so spaces and letter case count.
    Toast.makeText(activity.getApplicationContext(),
        "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
}

  public PasswordSaveClickListener(SavedEditDocumentActivity activity,
      EditText temp_pwd, EditText temp_pwd1, Dialog dialog_pwd) {
    this.activity = activity;
    this.passwordInput =temp_pwd;
    this.confirmInput =temp_pwd1;
    this.passwordDialog = dialog_pwd;
  }
}
