/*
 * Robolectric tests of DocumentEditorActivity's rules, on EditorTestSupport's editor, which is
 * opened fresh on a one-colour page before each test. Tools are picked by their position in
 * rv_tools. Results are judged on the page file written by save or by the back flow. Filter and
 * font choices are checked through the static AppConstants fields.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import common.AppConstants;

/** The rules the tools rest on: which filter and font are chosen, erasing, and leaving the editor. */
public class EditorRulesTest extends EditorTestSupport {

    /**
     * Finds a label in a list row by child index, so that row must already be laid out as a child
     * of the list.
     */
    private TextView label(int recycler, int position, int textId) {
        return ((ViewGroup) editor.findViewById(recycler)).getChildAt(position).findViewById(textId);
    }

    @Test
    public void chosenFilterIsMarkedAndOriginalUndoesIt() {
        // Position 0 of the strip is the filter tool. The chosen filter row has a black label and
        // the others white.
        tool(0);
        assertEquals(Color.BLACK, label(R.id.rv_filters, 0, R.id.tv_filter_name).getCurrentTextColor());
        row(R.id.rv_filters, 6);
        assertEquals(6, AppConstants.selectedFilter);
        assertEquals(Color.BLACK, label(R.id.rv_filters, 6, R.id.tv_filter_name).getCurrentTextColor());
        assertEquals(Color.WHITE, label(R.id.rv_filters, 0, R.id.tv_filter_name).getCurrentTextColor());
        // Choosing row 0 again is the undo being tested. The saved page must keep its blue within
        // 6 of 230.
        row(R.id.rv_filters, 0);
        panelDone(R.id.filter_panel);
        assertEquals(Color.blue(PAGE), Color.blue(centre(save())), 6);
    }

    @Test
    public void editorOpensWithNoFilterLeftFromBefore() {
        // Set before a second openEditor, on top of the one run by @Before, to stand for a filter
        // left over from before.
        AppConstants.selectedFilter = 6;
        openEditor();
        assertEquals(0, AppConstants.selectedFilter);
        assertEquals(Color.blue(PAGE), Color.blue(centre(save())), 6);
    }

    @Test
    public void chosenFontIsMarkedAndSetOnTheText() {
        // Position 6 is the text tool, and choosing fonts row 2 must make 2 the selected font
        // index.
        tool(6);
        row(R.id.rv_fonts, 2);
        assertEquals(2, AppConstants.selectedFontIndex);
        assertNotNull(editor.fontTypeface);
        assertEquals(editor.fontTypeface, editor.textInput.getTypeface());
        // The font list marks its rows the other way round from the filters: white for the chosen
        // row and 0xFF212121 for the others.
        assertEquals(Color.WHITE, label(R.id.rv_fonts, 2, R.id.tv_fontStyle).getCurrentTextColor());
        assertEquals(0xFF212121, label(R.id.rv_fonts, 0, R.id.tv_fontStyle).getCurrentTextColor());
    }

    @Test
    public void eraseTakesTheHighlightOffThePage() {
        tool(2);
        // A highlight stroke goes across the middle, and then, in erase mode, the same stroke
        // again. After that the saved page must have no pixel more than 40 off the page colour.
        stroke(editor.drawingView.b);
        click(editor.findViewById(R.id.ly_erase));
        assertEquals(View.VISIBLE, editor.eraseOptions.getVisibility());
        stroke(editor.drawingView.b);
        panelDone(R.id.highlight_panel);
        assertEquals(0, changed(save()));
    }

    @Test
    public void leavingWithoutChangesAsksNothing() {
        // With no edits, back finishes the editor at once and shows no dialog.
        click(editor.findViewById(R.id.tv_back));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void leavingWithChangesAsksFirst() {
        tool(1);
        ((SeekBar) editor.findViewById(R.id.sb_contrast)).setProgress(150);
        panelDone(R.id.adjust_panel);
        click(editor.findViewById(R.id.tv_back));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the editor open. A second back then shows a new dialog, and
        // its positive button leaves.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(editor.isFinishing());
        click(editor.findViewById(R.id.tv_back));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
        // Leaving through the positive button does not write the contrast edit, so the page file
        // on disk is unchanged.
        assertEquals(0, changed(BitmapFactory.decodeFile(page.getPath())));
    }

    @Test
    public void discardingTypedTextClosesTheTextPanel() {
        tool(6);
        editor.textInput.setText("Hello");
        // Cancelling typed text asks first. Confirming must close only the text panel, bring the
        // toolbar back and leave the page untouched.
        click(editor.findViewById(R.id.tv_text_cancel));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.GONE, editor.textEditLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.toolbarPanel.getVisibility());
        assertFalse(editor.isFinishing());
        assertEquals(0, changed(save()));
    }
}
