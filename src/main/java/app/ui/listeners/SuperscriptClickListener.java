/*
 * Click handler that calls setSuperscript on the editor of the NoteActivity given at construction,
 * making the same call on every click.
 */
package app.ui.listeners;

import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class SuperscriptClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public SuperscriptClickListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NoteActivity host = this.activity;
        host.editor.setSuperscript();
    }
}
