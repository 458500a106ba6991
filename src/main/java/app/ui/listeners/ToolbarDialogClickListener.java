package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

/**
 * Kinds 0 and 1 both dismiss a Dialog target. Any other kind needs a NoteActivity and passes the
 * strike-through command to its editor.
 */
public final class ToolbarDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarDialogClickListener(Object obj, int i) {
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
                Dialog mainDialog = (Dialog) target;
                mainDialog.dismiss();
                break;
            default:
                ((NoteActivity) target).editor.setStrikeThrough();
                break;
        }
    }
}
