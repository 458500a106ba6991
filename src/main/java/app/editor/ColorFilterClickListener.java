/*
 * Handles a tap on one row of the editor's filter strip. It writes the row's index to the shared
 * AppConstants.selectedFilter, asks the editor activity to redraw the page, and rebinds every row
 * of the adapter.
 */
package app.editor;

import android.view.View;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import common.AppConstants;

/**
 * Makes the tapped filter the page's filter, redraws the page and moves the highlight to its row.
 */
public final class ColorFilterClickListener implements View.OnClickListener {
    public final ColorFilterAdapter adapter;
    public final int position;

    public ColorFilterClickListener(ColorFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Stored before renderPage is called, so the redraw happens after the new index is in
        // place.
        AppConstants.selectedFilter = this.position;
        ((DocumentEditorActivity) this.adapter.activity).renderPage();
        // Rebinds all rows rather than one, because both the old and the new row change their
        // look.
        this.adapter.notifyDataSetChanged();
    }
}
