/*
 * Handles a click according to kind: 0 dismisses the target as a Dialog, and any other value
 * applies bold through the target NoteActivity's editor. A target of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class BoldClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BoldClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            default:
                ((NoteActivity) target).editor.setBold();
                break;
        }
    }
}
