/*
 * Undoes the last edit in the editor of the NoteActivity held as target.
 */
package app.ui.listeners;

import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

/**
 * Undoes the last edit in the note editor.
 */
public final class UndoClickListener implements View.OnClickListener {
    /**
     * Must be a NoteActivity; any other type throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public UndoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((NoteActivity) this.target).editor.undo();
    }
}
