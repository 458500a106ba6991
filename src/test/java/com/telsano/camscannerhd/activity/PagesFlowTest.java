/*
 * Drives the group screen and the screens it opens (page preview, page editor and note editor)
 * through a user's taps on seeded documents. Each test checks the intents started, the PDFs and
 * images written, and the rows left in the database. Every test seeds pages, opens the group, and
 * then acts through the latest dialog, so the steps depend on their order. Static state on
 * GroupDocumentActivity and AppConstants is read back to check what the screens pass on.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import common.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class PagesFlowTest extends PagesTestSupport {

    @Test
    public void groupScreenListsPagesWithNewScanTileLast() {
        seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        assertEquals("Doc_A", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        // Tiles are zero-based while names count from one: tile 1 is the second of two pages,
        // shown as Page 2, and its new-scan layout stays hidden.
        assertEquals("Page 2", ((TextView) tile(group, 1, R.id.tv_doc_name)).getText().toString());
        assertEquals(View.GONE, tile(group, 1, R.id.newScanLayout).getVisibility());
        // Position 2, one past the last page, is the new-scan tile.
        assertEquals(View.VISIBLE, tile(group, 2, R.id.newScanLayout).getVisibility());
        // Clears the statics, so the next openGroup waits for Doc_B's load instead of returning at
        // once on Doc_A's pages.
        resetPages();
        // Doc_B has an empty thumbnail and no pages, so the group screen reports that nothing was
        // found.
        db.createGroup("Doc_B", "");
        openGroup("Doc_B");
        assertEquals("No document found", toast());
    }

    @Test
    public void pageOpensPreviewAtThatPage() {
        seed("Doc_A", 3);
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 1);
        // currentPage keeps the tapped position zero-based, while the counter shows it one-based
        // out of the total: position 1 of 3 reads 2 / 3.
        assertEquals(1, preview.currentPage);
        assertEquals("2 / 3", preview.pageCounterText.getText().toString());
        assertEquals(3, ((android.view.ViewGroup) preview.findViewById(R.id.rv_thumbnails)).getChildCount());
    }

    @Test
    public void newScanTileOpensScannerForThisDocument() {
        seed("Doc_A", 1);
        GroupDocumentActivity group = openGroup("Doc_A");
        // With a single page, the new-scan tile sits at position 1.
        click(tile(group, 1, R.id.newScanLayout));
        assertEquals(ScannerActivity.class.getName(), started(group).getComponent().getClassName());
        // The tap leaves these shared statics set. ScanFlowTest sets the same document type,
        // together with a group name, to make a shot append to an open document.
        assertEquals("GroupItem", AppConstants.documentType);
        assertEquals("ScannerActivity2", AppConstants.nextScreen);
    }

    @Test
    public void pageOptionsShareAndMailThatPage() throws Exception {
        ArrayList<String> paths = seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        // Page options act on the tile that was tapped, here the second page.
        click(tile(group, 1, R.id.iv_doc_item_more));
        clickIn(R.id.ll_share);
        clickIn(R.id.rl_share_images);
        Intent share = chosen(group);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing one page as images sends a single stream: that page's own file.
        assertEquals(paths.get(1), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        click(tile(group, 1, R.id.iv_doc_item_more));
        clickIn(R.id.ll_email);
        type(R.id.et_email, "ann@mail.example.com");
        clickIn(R.id.tv_done);
        Intent mail = chosen(group);
        assertEquals("ann@mail.example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Mail attaches a PDF named after the page's image file without .jpg, and it holds just
        // that one page.
        assertEquals(1, pdfPages(pdf(new File(paths.get(1)).getName().replace(".jpg", "")), null));
    }

    @Test
    public void saveAsPdfUnderTypedNameAndAsImages() throws Exception {
        seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        click(group, R.id.tv_save);
        clickIn(R.id.rl_save_pdf);
        assertEquals("Save as PDF", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        type(R.id.et_pdf_name, "Report");
        clickIn(R.id.tv_done);
        // The toast marks the end of the PDF write, so the page count is read only after it
        // appears.
        waitFor(() -> toast() != null);
        assertEquals(2, pdfPages(pdf("Report"), null));

        click(group, R.id.tv_save);
        clickIn(R.id.rl_save_images);
        File dir = group.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Saved images are named from the group name plus a one-based page index: Doc_A_1.jpg and
        // Doc_A_2.jpg for two pages.
        assertTrue(new File(dir, "Doc_A_1.jpg").isFile());
        assertTrue(new File(dir, "Doc_A_2.jpg").isFile());
    }

    @Test
    public void shareDocumentAsImagesAndAsPdf() throws Exception {
        seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        click(group, R.id.tv_share);
        clickIn(R.id.rl_share_images);
        Intent images = chosen(group);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.getAction());
        // A whole-document image share puts all pages, two here, into one EXTRA_STREAM list.
        assertEquals(2, ((ArrayList<?>) images.getExtras().get(Intent.EXTRA_STREAM)).size());

        click(group, R.id.tv_share);
        clickIn(R.id.rl_share_pdf);
        assertEquals("application/pdf", chosen(group).getType());
        // The shared PDF is named after the group and holds every page.
        assertEquals(2, pdfPages(pdf("Doc_A"), null));
    }

    @Test
    public void passwordPdfIsSavedAndSharedProtected() throws Exception {
        seed("Doc_A", 2);
        GroupDocumentActivity group = openGroup("Doc_A");
        click(group, R.id.tv_save);
        clickIn(R.id.rl_save_pdf_pswrd);
        type(R.id.et_enter_pswrd, "s3cret");
        type(R.id.et_confirm_pswrd, "s3cret");
        clickIn(R.id.tv_done);
        waitFor(() -> toast() != null);
        // The saved PDF opens only with the password typed twice.
        assertEquals(2, pdfPages(pdf("Doc_A"), "s3cret"));

        click(group, R.id.tv_share);
        clickIn(R.id.rl_share_pdf_pswrd);
        type(R.id.et_enter_pswrd, "other");
        type(R.id.et_confirm_pswrd, "other");
        clickIn(R.id.tv_done);
        assertEquals("application/pdf", chosen(group).getType());
        // Sharing with a new password writes the same Doc_A file again, so it now opens with the
        // second password.
        assertEquals(2, pdfPages(pdf("Doc_A"), "other"));
    }

    @Test
    public void previewRenamesAndWritesPasswordPdfOfCurrentPage() throws Exception {
        seed("Doc_A", 2);
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 1);
        click(preview, R.id.tv_rename);
        type(R.id.et_pdf_name, "Invoice ");
        clickIn(R.id.tv_done);
        // The trailing space is trimmed before the name is stored, and the static group name
        // follows the rename.
        assertEquals("Invoice", db.getGroups("").get(0).name);
        assertEquals("Invoice", GroupDocumentActivity.groupName);

        click(preview, R.id.tv_pdf_pswrd);
        type(R.id.et_enter_pswrd, "pw");
        type(R.id.et_confirm_pswrd, "pw");
        clickIn(R.id.tv_done);
        waitFor(() -> toast() != null);
        // A page PDF is named from the current group name and the one-based page number. Position
        // 1 after the rename gives Invoice_2, with one page.
        assertEquals(1, pdfPages(pdf("Invoice_2"), "pw"));
    }

    @Test
    public void previewLeadsToNoteEditorsAndText() {
        ArrayList<String> paths = seed("Doc_A", 2);
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 1);
        click(preview, R.id.tv_note);
        Intent note = started(preview);
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // The note editor receives the group name and the current page's file name, not its full
        // path.
        assertEquals("Doc_A", note.getStringExtra("group_name"));
        assertEquals(new File(paths.get(1)).getName(), note.getStringExtra("current_doc_name"));
        click(preview, R.id.tv_edit);
        assertEquals(SavedEditDocumentActivity.class.getName(), started(preview).getComponent().getClassName());
        click(preview, R.id.tv_editor);
        // The image editor and, below, the OCR screen both receive the current page's full path.
        // The preview bitmap is left on AppConstants by the tap.
        assertEquals(paths.get(1), started(preview).getStringExtra("image_path"));
        assertEquals(60, AppConstants.previewBitmap.getHeight());
        click(preview, R.id.tv_ocr);
        Intent ocr = started(preview);
        assertEquals(ImageToTextActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals(paths.get(1), ocr.getStringExtra("image_path"));
    }

    @Test
    public void savedEditRenamesDeletesAndLocksPage() throws Exception {
        ArrayList<String> paths = seed("Doc_A", 3);
        // Position 2 is the third page, so the editor opened from it counts 3 / 3.
        SavedDocumentPreviewActivity preview = openPreview(openGroup("Doc_A"), 2);
        click(preview, R.id.tv_edit);
        SavedEditDocumentActivity edit = Robolectric.buildActivity(SavedEditDocumentActivity.class, started(preview)).setup().get();
        assertEquals("3 / 3", edit.pageCountText.getText().toString());

        click(edit, R.id.tv_more);
        clickIn(R.id.tv_pdf_pswrd);
        type(R.id.et_enter_pswrd, "pw");
        type(R.id.et_confirm_pswrd, "pw");
        clickIn(R.id.tv_done);
        waitFor(() -> toast() != null);
        // The page PDF takes the page number after the group name: Doc_A_3.
        assertEquals(1, pdfPages(pdf("Doc_A_3"), "pw"));

        click(edit, R.id.tv_more);
        clickIn(R.id.tv_rename);
        type(R.id.et_pdf_name, "Receipts ");
        clickIn(R.id.tv_done);
        assertEquals("Receipts", GroupDocumentActivity.groupName);
        click(edit, R.id.tv_more);
        clickIn(R.id.tv_delete);
        // The first tv_delete is in the options sheet. The second is in the confirmation, which
        // has become the latest dialog.
        clickIn(R.id.tv_delete);
        assertTrue(edit.isFinishing());
        // Two of the three pages remain, now under the renamed group.
        assertEquals(2, db.getGroupDocuments("Receipts").size());
        // The deleted page was the last one, so the cover stays the first page.
        assertEquals(paths.get(0), db.getGroups("").get(0).thumbnail);
    }

    @Test
    public void noteToolbarSendsCommandsAndSaveStoresHtml() {
        ArrayList<String> paths = seed("Doc_A", 1);
        // Writes the placeholder text straight into every page's note column. The tile then treats
        // it as no note and hides the icon.
        db.getWritableDatabase().execSQL("UPDATE Doc_A SET imgnote = 'Insert text here...'");
        GroupDocumentActivity group = openGroup("Doc_A");
        assertEquals(View.GONE, tile(group, 0, R.id.iv_note).getVisibility());
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, new Intent(app, NoteActivity.class)
                .putExtra("group_name", "Doc_A").putExtra("current_doc_name", new File(paths.get(0)).getName())
                .putExtra("note", "<b>Milk</b>")).setup().get();
        // Each pair is a toolbar layout id name and the script call that its click must load into
        // the editor's WebView.
        String[][] tools = {{"ly_undo", "RE.undo()"}, {"ly_redo", "RE.redo()"}, {"ly_underline", "RE.setUnderline()"},
                {"ly_headline5", "RE.setHeading('5')"}, {"ly_italic", "RE.setItalic()"}, {"ly_headline1", "RE.setHeading('1')"}};
        for (String[] tool : tools) {
            // Ids are looked up by name at run time, and getIdentifier returns 0 for an unknown
            // name.
            click(note, app.getResources().getIdentifier(tool[0], "id", app.getPackageName()));
            assertTrue(tool[0], shadowOf(note.editor).getLastLoadedUrl().contains(tool[1]));
        }
        click(note, R.id.iv_save_note);
        assertTrue(note.isFinishing());
        // Saving stores the HTML passed in as note, unchanged, as the page text.
        assertEquals("<b>Milk</b>", db.getGroupDocuments("Doc_A").get(0).text);
        // A fresh group screen is built without resetPages, so the wait is for the static list to
        // be reloaded with the saved HTML.
        Robolectric.buildActivity(GroupDocumentActivity.class, new Intent().putExtra("current_group", "Doc_A")).setup();
        waitFor(() -> GroupDocumentActivity.documents.get(0).text.startsWith("<b>"));
        // instance now points at that newest group screen, whose tile shows the note icon.
        assertEquals(View.VISIBLE, tile(GroupDocumentActivity.instance, 0, R.id.iv_note).getVisibility());
    }
}
