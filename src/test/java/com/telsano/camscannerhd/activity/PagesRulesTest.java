/*
 * Checks the rules the page screens enforce. Deleting pages moves the cover or removes the
 * document, and renames and passwords are validated before anything is written. An empty email is
 * skipped, and page counters track the pager and the thumbnails. Tests reach the screens through
 * PagesTestSupport and act on the latest dialog, so each confirmation has to follow the step that
 * opened it.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PagesRulesTest extends PagesTestSupport {

    private void deleteFromGroup(GroupDocumentActivity group, int position) {
        // Opens the tile's options, picks delete, then confirms in the dialog that follows.
        click(tile(group, position, R.id.iv_doc_item_more));
        clickIn(R.id.ll_delete);
        clickIn(R.id.tv_delete);
    }

    private SavedEditDocumentActivity openSavedEdit(int position) {
        // Always opens Doc_A, so a test that calls it twice must reset the statics in between.
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), position);
        click(preview, R.id.tv_edit);
        return Robolectric.buildActivity(SavedEditDocumentActivity.class, started(preview)).setup().get();
    }

    @Test
    public void deletingTheLastPageDeletesTheDocument() {
        seed("Doc_A", 1);
        GroupDocumentActivity group = openGroup("Doc_A");
        deleteFromGroup(group, 0);
        // With no page left, the group screen closes and the document row is gone.
        assertTrue(group.isFinishing());
        assertTrue(db.getGroups("").isEmpty());
    }

    @Test
    public void deletingTheFirstOfSeveralPagesMakesTheNextTheCover() {
        ArrayList<String> paths = seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        deleteFromGroup(group, 0);
        // Waits for the static list to reload after the delete, then reads the new cover from it
        // and from the database.
        waitFor(() -> GroupDocumentActivity.documents.size() == 2);
        assertEquals(paths.get(1), db.getGroups("").get(0).thumbnail);
        assertEquals(paths.get(1), GroupDocumentActivity.documents.get(0).imagePath);
        assertFalse(group.isFinishing());
    }

    @Test
    public void savedEditDeleteOfFirstPageMovesCoverAndOfLastPageDeletesDocument() {
        ArrayList<String> paths = seed("Doc_A", 2);
        SavedEditDocumentActivity edit = openSavedEdit(0);
        click(edit, R.id.tv_more);
        clickIn(R.id.tv_delete);
        clickIn(R.id.tv_delete);
        assertEquals(paths.get(1), db.getGroups("").get(0).thumbnail);
        assertEquals(1, db.getGroupDocuments("Doc_A").size());

        // Nulls the instance, so the instance checked below is the group screen that openSavedEdit
        // opens next.
        resetPages();
        edit = openSavedEdit(0);
        click(edit, R.id.tv_more);
        clickIn(R.id.tv_delete);
        clickIn(R.id.tv_delete);
        // Deleting the only page removes the document and finishes the group screen behind the
        // editor.
        assertTrue(db.getGroups("").isEmpty());
        assertTrue(GroupDocumentActivity.instance.isFinishing());
    }

    @Test
    public void renameRefusesEmptyNamesAndLeadingDigits() {
        seed("Doc_A", 1);
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 0);
        click(preview, R.id.tv_rename);
        // An empty name, a name that is blank after trimming, and a name starting with a digit are
        // all refused. The dialog stays open for another try.
        for (String name : new String[]{"", "  ", "2024 taxes"}) {
            type(R.id.et_pdf_name, name);
            clickIn(R.id.tv_done);
            assertEquals("Please Enter Valid Document Name!", toast());
            assertTrue(dialog().isShowing());
        }
        // None of the refused names reached the database.
        assertEquals("Doc_A", db.getGroups("").get(0).name);
    }

    @Test
    public void passwordMustBeGivenTwiceAlikeAndEyesKeepTheCursorInItsField() {
        seed("Doc_A", 1);
        GroupDocumentActivity group = openGroup("Doc_A");
        click(group, R.id.tv_save);
        clickIn(R.id.rl_save_pdf_pswrd);
        Dialog passwordDialog = dialog();
        type(R.id.et_enter_pswrd, "longpassword");
        // Filling only the first field counts as no password given.
        clickIn(R.id.tv_done);
        assertEquals("Please Enter Password", toast());
        type(R.id.et_confirm_pswrd, "other");
        clickIn(R.id.tv_done);
        assertEquals("Your password & Confirm password do not match.", toast());
        assertTrue(passwordDialog.isShowing());
        // A refused password writes no PDF.
        assertFalse(pdf("Doc_A").exists());

        type(R.id.et_confirm_pswrd, "");
        // The show eye swaps itself for the hide eye. Hiding again keeps the cursor in the confirm
        // field, at 0 here because the field is empty.
        clickIn(R.id.iv_confirm_pswrd_show);
        assertEquals(View.VISIBLE, passwordDialog.findViewById(R.id.iv_confirm_pswrd_hide).getVisibility());
        clickIn(R.id.iv_confirm_pswrd_hide);
        assertEquals(0, ((EditText) passwordDialog.findViewById(R.id.et_confirm_pswrd)).getSelectionStart());

        resetPages();
        SavedEditDocumentActivity edit = openSavedEdit(0);
        click(edit, R.id.tv_more);
        clickIn(R.id.tv_pdf_pswrd);
        type(R.id.et_enter_pswrd, "longpassword");
        clickIn(R.id.iv_confirm_pswrd_show);
        // The editor's password dialog swaps the eyes the same way.
        assertEquals(View.GONE, dialog().findViewById(R.id.iv_confirm_pswrd_show).getVisibility());
    }

    @Test
    public void emailIsSkippedWhenEmptyAndRefusedWhenInvalid() {
        seed("Doc_A", 1);
        GroupDocumentActivity group = openGroup("Doc_A");
        click(group, R.id.tv_email);
        Dialog empty = dialog();
        // With no address, done simply closes the dialog.
        clickIn(R.id.tv_done);
        assertFalse(empty.isShowing());

        click(group, R.id.tv_email);
        type(R.id.et_email, "ann@mail");
        clickIn(R.id.tv_done);
        assertEquals("Invalid email address", toast());
        // An invalid address keeps the dialog open, and even after idle no screen was started.
        assertTrue(dialog().isShowing());
        idle();
        assertNull(shadowOf(group).getNextStartedActivity());
    }

    @Test
    public void pageCountersFollowThePagers() {
        ArrayList<String> paths = seed("Doc_A", 3);
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 0);
        preview.viewPager.setCurrentItem(2);
        // Item 2 is the third page, so the counter reads 3 / 3 and the current data is that page's
        // full path.
        assertEquals("3 / 3", preview.pageCounterText.getText().toString());
        assertEquals(paths.get(2), preview.currentPageData);
        // Tapping the second thumbnail moves the pager to it.
        click(((ViewGroup) preview.findViewById(R.id.rv_thumbnails)).getChildAt(1));
        assertEquals("2 / 3", preview.pageCounterText.getText().toString());

        click(preview, R.id.tv_edit);
        SavedEditDocumentActivity edit = Robolectric.buildActivity(SavedEditDocumentActivity.class, started(preview)).setup().get();
        // The editor opens at the preview's current page.
        assertEquals("2 / 3", edit.pageCountText.getText().toString());
        edit.viewPager.setCurrentItem(0);
        assertEquals("1 / 3", edit.pageCountText.getText().toString());
        // The editor tracks the current page by file name, not full path.
        assertEquals(new File(paths.get(0)).getName(), edit.currentPageName);
    }
}
