/*
 * Redoes the last undone edit in the editor of the NoteActivity held as target.
 */
package app.ui.listeners;

import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

/**
 * Redoes the last undone edit in the note editor.
 */
public final class RedoClickListener implements View.OnClickListener {
    /**
     * Must be a NoteActivity; any other type throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public RedoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((NoteActivity) this.target).editor.redo();
    }
}
