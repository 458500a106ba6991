package app.ui.listeners;

import android.app.Dialog;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.telsano.camscannerhd.activity.MainActivity;

import helpers.AdHelper;
import model.DocumentEntry;

/**
 * "Move" of the move-to-folder dialog: moves the document into the folder picked in the radio group,
 * closes the dialog and reloads the list.
 */
public final class MoveDocumentListener implements View.OnClickListener {
    /**
     * Moves a document into the folder chosen in the move-to-folder dialog. It then closes that
     * dialog and starts a reload of the document list.
     */
    public final MainActivity activity;
    public final SQLiteOpenHelper helper;
    public final DocumentEntry document;
    public final Dialog dialog;
    public final int kind;

    public MoveDocumentListener(MainActivity activity, SQLiteOpenHelper helper, DocumentEntry document, Dialog dialog, int kind) {
        this.activity = activity;
        this.helper = helper;
        this.document = document;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((AdHelper) helper).moveGroup(document.name, activity.selectedFolderName);
        dialog.dismiss();
        // LoadDocumentsTask is an inner class of MainActivity, so it is created through the
        // activity instance and run with an empty argument array.
        activity.new LoadDocumentsTask().execute(new String[0]);
    }
}
