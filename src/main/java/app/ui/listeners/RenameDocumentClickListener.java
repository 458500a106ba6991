package app.ui.listeners;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import java.util.Objects;

/**
 * Renames a saved document after checking the new title.
 */
public final class RenameDocumentClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;

  public final EditText titleInput;

  public final String oldFileName;

  public final SavedEditDocumentActivity activity;

  @Override public final void onClick(android.view.View v) {
    EditText etTitle = this.titleInput;

    Objects.requireNonNull(activity);
    // An empty title, one of spaces alone, or one starting with a digit such as "3 receipts", is
    // rejected. The digit check runs on the untrimmed text, so " 3 receipts" passes because its
    // first character is a space.
    if (etTitle.getText().toString().trim().equals("") || Character.isDigit(etTitle.getText().toString()
        .charAt(0))) {
      Toast.makeText(activity, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
    } else {
      // The name is trimmed before the rename, and the screen keeps the same trimmed name.
      activity.dbHelper.renameGroup(activity, oldFileName, etTitle.getText().toString().trim());
      dialog.dismiss();
      activity.groupName = etTitle.getText().toString().trim();
      GroupDocumentActivity.groupName = etTitle.getText().toString().trim();
    }
}

  public RenameDocumentClickListener(SavedEditDocumentActivity activity,
      EditText etTitle, String oldFileName, Dialog dialog) {
    this.activity = activity;
    this.titleInput =etTitle;
    this.oldFileName =oldFileName;
    this.dialog = dialog;
  }
}
