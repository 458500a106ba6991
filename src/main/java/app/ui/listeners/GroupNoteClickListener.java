/*
 * Click handler that dismisses a dialog for kinds 0 and 1 and, for any other kind, applies
 * subscript formatting through the note activity's editor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.NoteActivity;
import model.DocumentEntry;

import java.util.ArrayList;

public final class GroupNoteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                ArrayList<DocumentEntry> documents = GroupDocumentActivity.documents;
                dialog.dismiss();
                return;
            case 1:
                Dialog editDialog = (Dialog) this.target;
                editDialog.dismiss();
                return;
            default:
                ((NoteActivity) this.target).editor.setSubscript();
                return;
        }
    }

    /**
     * obj must be a Dialog when i is 0 or 1 and a NoteActivity for any other value, because
     * onClick casts it to match.
     */
    public GroupNoteClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
