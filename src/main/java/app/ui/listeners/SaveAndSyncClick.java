/*
 * On click, deletes the group named by documentName from the database. It then reloads the
 * document list and closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.MainActivity;

public final class SaveAndSyncClick implements View.OnClickListener {

    public final MainActivity activity;
    public final String documentName;
    public final Dialog dialog;

    public SaveAndSyncClick(MainActivity activity, String documentName, Dialog dialog) {
        this.activity = activity;
        this.documentName = documentName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.dbHelper.deleteGroup(documentName);
        // Reloading after the delete keeps the list on screen in step with the database.
        activity.new LoadDocumentsTask().execute(new String[0]);
        dialog.dismiss();
    }
}
