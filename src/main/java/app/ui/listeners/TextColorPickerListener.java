/*
 * Color seek bar listener that applies each color the bar reports directly to the
 * DocumentEditorActivity's text input.
 */
package app.ui.listeners;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;

public final class TextColorPickerListener implements ColorSeekBar.OnColorChangeListener {
    public final DocumentEditorActivity activity;

    public TextColorPickerListener(DocumentEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChangeListener(int color) {
        this.activity.textInput.setTextColor(color);
    }
}
