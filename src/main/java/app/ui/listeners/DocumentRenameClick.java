package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

/**
 * Renames a saved document group after basic name validation.
 */
public final class DocumentRenameClick implements View.OnClickListener {

    public final SavedDocumentPreviewActivity activity;
    public final EditText nameField;
    public final String oldName;
    public final Dialog dialog;

    public DocumentRenameClick(SavedDocumentPreviewActivity activity,
                               EditText nameField,
                               String oldName,
                               Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because the empty check comes first, charAt(0) is only reached on a non-empty name. A
        // name of spaces alone counts as empty.
        if (nameField.getText().toString().trim().equals("")
                || Character.isDigit(nameField.getText().toString().charAt(0))) {
            Toast.makeText(activity, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The database gets the trimmed name.
            activity.dbHelper.renameGroup(
                    activity,
                    oldName,
                    nameField.getText().toString().trim());
            // The activity field and the shared static group name take the same trimmed name after
            // the database call, so other screens see the new name.
            dialog.dismiss();
            activity.documentName = nameField.getText().toString().trim();
            GroupDocumentActivity.groupName = nameField.getText().toString().trim();
        }
    }
}
