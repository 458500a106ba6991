/*
 * Click handler that alternates the note editor's text color between red and black.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class TextColorToggleListener implements View.OnClickListener {
    public final NoteActivity activity;
    /**
     * red starts false, so the first click applies red, and each later click switches to the other
     * color; red records the last color applied.
     */
    public boolean red;

    public TextColorToggleListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NoteActivity host = this.activity;
        host.editor.setTextColor(red ? Color.BLACK : Color.RED);
        red = !red;
    }
}
