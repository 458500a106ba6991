/*
 * Opens a dialog asking for a folder name. When Create is tapped with a valid name, it creates the
 * folder, moves the document into it, closes both dialogs and reloads the list. An invalid name
 * shows a toast and leaves the name dialog open so the user can retry.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.MainActivity;

import model.DocumentEntry;

/**
 * "New folder" of the move-to-folder dialog: asks for a name, creates the folder, moves the document
 * into it, closes both dialogs and reloads the list.
 */
public final class NewFolderListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DocumentEntry document;
    public final Dialog dialog;
    public final int kind;

    public NewFolderListener(MainActivity activity, DocumentEntry document, Dialog dialog, int kind) {
        this.activity = activity;
        this.document = document;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Dialog nameDialog = GroupDocumentActivity.newDialog(activity, R.layout.main_new_folder_dialog);
        // Looked up once, before the click handler is attached, so the handler reads whatever text
        // is in the field at the moment of the tap.
        EditText nameField = nameDialog.findViewById(R.id.et_folder_name);
        nameDialog.findViewById(R.id.tv_cancel).setOnClickListener(new MultiActionClickListener(nameDialog, 0));
        nameDialog.findViewById(R.id.tv_create).setOnClickListener(view -> {
            // Trimmed first, so "  Bills " becomes "Bills" and a name made only of spaces counts
            // as empty.
            String name = nameField.getText().toString().trim();
            // The same rule as a document name: not empty and not starting with a digit.
            if (name.isEmpty() || Character.isDigit(name.charAt(0))) {
                Toast.makeText(activity, "Please Enter Valid Folder Name!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The folder is created before the move so that the move has an existing folder to go
            // into.
            activity.dbHelper.createGroup(name, "");
            activity.dbHelper.moveGroup(document.name, name);
            nameDialog.dismiss();
            // Closes the name dialog, then the move-to-folder dialog underneath it.
            dialog.dismiss();
            activity.new LoadDocumentsTask().execute(new String[0]);
        });
        nameDialog.show();
    }
}
