/*
 * Routes a click by kind: 0 dismisses a Dialog target, 1 calls onActionClicked on a
 * MultiEditActivity target, and any other value calls setNumbers on a NoteActivity target's
 * editor. Each branch casts target, so a target whose type does not match its kind throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.MultiEditActivity;
import com.telsano.camscannerhd.activity.NoteActivity;

public final class ListDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ListDialogClickListener(Object obj, int i) {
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
            case 1:
                MultiEditActivity host = (MultiEditActivity) target;
                host.onActionClicked();
                break;
            default:
                ((NoteActivity) target).editor.setNumbers();
                break;
        }
    }
}
