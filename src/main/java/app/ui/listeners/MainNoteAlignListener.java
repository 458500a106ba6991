/*
 * Click handler that dismisses a dialog for kind 0 and centres the note editor's text for any
 * other kind.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class MainNoteAlignListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                ((NoteActivity) this.target).editor.setAlignCenter();
                return;
        }
    }

    /**
     * obj must be a Dialog when i is 0 and a NoteActivity otherwise, matching the casts in
     * onClick.
     */
    public MainNoteAlignListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
