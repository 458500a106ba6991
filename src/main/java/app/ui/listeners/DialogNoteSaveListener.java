/*
 * Click handler that dismisses a dialog for kinds 0, 1 and 2, or, for any other kind, saves the
 * note editor's HTML and closes the note activity. The save path shows a toast, hides the soft
 * keyboard, and updates the row whose imgname matches the current document in a table named after
 * the group. It then closes the database and finishes the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.NoteActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;
import com.telsano.camscannerhd.activity.ScannerActivity;
import model.DocumentEntry;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogNoteSaveListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                ArrayList<DocumentEntry> groupDocuments = GroupDocumentActivity.documents;
                dialog.dismiss();
                return;
            case 1:
                Dialog previewDialog = (Dialog) this.target;
                ArrayList<DocumentEntry> previewDocuments = SavedDocumentPreviewActivity.pages;
                previewDialog.dismiss();
                return;
            case 2:
                Dialog scannerDialog = (Dialog) this.target;
                int[] scanData = ScannerActivity.scanData;
                scannerDialog.dismiss();
                return;
            default:
                NoteActivity noteActivity = (NoteActivity) this.target;
                int i = NoteActivity.DEFAULT_MODE;
                Objects.requireNonNull(noteActivity);
                Toast.makeText(noteActivity, "Note Saved", Toast.LENGTH_SHORT).show();
                // Hiding the keyboard can fail, for example when getCurrentFocus returns null; the
                // exception is only logged, so the save still runs.
                try {
                    ((InputMethodManager) noteActivity.getSystemService("input_method")).hideSoftInputFromWindow(noteActivity.getCurrentFocus().getWindowToken(), 2);
                } catch (Exception e) {
                    Log.e("KeyBoardUtil", e.toString(), e);
                }
                SQLiteOpenHelper helper = noteActivity.adHelper;
                String tableName = noteActivity.groupName;
                String docName = noteActivity.currentDocName;
                String html = noteActivity.editor.getHtml();
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("imgnote", html);
                // Spaces are stripped from the group name to get the table name, so a group called
                // "My Docs" updates table MyDocs. Only rows whose imgname equals the current
                // document name get the new imgnote HTML.
                writableDatabase.update(tableName.replace(" ", ""), contentValues, "imgname = ?", new String[]{String.valueOf(docName)});
                writableDatabase.close();
                // finish comes after the update and close, so the activity closes only once the
                // write has been issued.
                noteActivity.finish();
                return;
        }
    }

    /**
     * kind selects the branch in onClick; obj must be a Dialog for kinds 0 to 2 and a NoteActivity
     * for any other kind.
     */
    public DialogNoteSaveListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
