/*
 * Sticker operation listener that keeps a reference to the DocumentEditorActivity it was created
 * for.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;
import com.xiaopo.flying.sticker.StickerView;

public final class StickerListener implements StickerView.OnStickerOperationListener {
    public final DocumentEditorActivity activity;

    public StickerListener(DocumentEditorActivity activity) {
        this.activity = activity;
    }
}
