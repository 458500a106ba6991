/*
 * Handles two kinds of click on one class. Kind 2 dismisses the Dialog held as target. Every other
 * kind sets heading 5 in the editor of the NoteActivity held as target.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

/**
 * Kind 2 closes the Dialog it is given (the subscription dialog's close button); any other kind sets
 * heading 5 in a NoteActivity's editor.
 */
public final class Headline5ClickListener implements View.OnClickListener {
    /**
     * Its type depends on kind: a Dialog for kind 2, a NoteActivity otherwise. A mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public Headline5ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((Dialog) this.target).dismiss();
                break;
            default:
                ((NoteActivity) this.target).editor.setHeading(5);
                break;
        }
    }
}
