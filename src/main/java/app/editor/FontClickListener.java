/*
 * Applies the tapped font to the editor's text input and moves the selection highlight. It loads
 * the typeface from the same "font/" asset path FontAdapter uses and stores it on
 * DocumentEditorActivity. It then calls applyFont, records the index in AppConstants and rebinds
 * every row.
 */
package app.editor;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import common.AppConstants;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter fontAdapter;
    public final int position;

    public FontClickListener(FontAdapter fontAdapter, int i) {
        this.fontAdapter = fontAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Log.e("font", "onClick: " + this.fontAdapter.fontNames.get(this.position));
        AssetManager assets = this.fontAdapter.activity.getAssets();
        DocumentEditorActivity editorActivity = (DocumentEditorActivity) this.fontAdapter.activity;
        // Assigned before applyFont, so the activity passed in already holds the new typeface.
        editorActivity.fontTypeface = Typeface.createFromAsset(assets, "font/" + this.fontAdapter.fontNames.get(this.position));
        editorActivity.applyFont(editorActivity.textInput, editorActivity, editorActivity.textSize);
        AppConstants.selectedFontIndex = this.position;
        // A full rebind restyles both the previously selected row and the newly selected one.
        this.fontAdapter.notifyDataSetChanged();
    }
}
