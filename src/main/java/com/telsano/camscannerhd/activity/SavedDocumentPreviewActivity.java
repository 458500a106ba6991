/*
 * Takes the document's name and starting page from GroupDocumentActivity's statics. PageLoader
 * then loads the pages from the database on a background thread and hands the display to
 * TaskRunnable on the main thread. currentPage and currentPageData track the page shown, and the
 * note, edit, editor, text and password buttons act on them, so a load must finish before those
 * buttons are used. Coming back to the screen reloads the name and pages, and a document that has
 * lost all its pages closes the screen. Dialogs are built with GroupDocumentActivity.newDialog,
 * carry a native ad, and route their buttons to listeners given this activity.
 */
package com.telsano.camscannerhd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import app.editor.PreviewPagerAdapter;
import app.ui.listeners.DialogNoteSaveListener;
import app.ui.listeners.DocumentRenameClick;
import app.ui.listeners.GroupPreviewDismissListener;
import app.ui.listeners.PasswordVisibilityClickListener;
import app.ui.listeners.PdfPasswordConfirmClick;
import app.ui.listeners.SaveDialogClickListener;
import app.ui.listeners.ShowPasswordListener;
import app.work.TaskRunnable;
import common.AppConstants;
import common.ImageUtils;
import helpers.AdHelper;
import model.DocumentEntry;

/**
 * The pages of the open document in a pager with a strip of thumbnails, opened at the page tapped on
 * the group screen. From the current page: rename the document, a PDF with password, the note, the
 * page editors and image to text.
 */
public class SavedDocumentPreviewActivity extends BaseActivity {
    /**
     * Static and replaced by each load; the note button reads the entry at currentPage.
     */
    public static ArrayList<DocumentEntry> pages = new ArrayList<>();

    public AdHelper dbHelper;
    public String documentName;
    /**
     * Index into pages; PageLoader clamps it to the last page after every load.
     */
    public int currentPage;
    // the image file of the current page
    public String currentPageData;
    public ViewPager viewPager;
    public PreviewPagerAdapter pagerAdapter;
    public TextView pageCounterText;
    public RecyclerView thumbnailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_document_preview);
        loadBannerAd("bf_save_document_preview", (ViewGroup) findViewById(R.id.rl_ad_banner));
        dbHelper = new AdHelper(this);
        documentName = GroupDocumentActivity.groupName;
        // GroupDocumentActivity.instance must be set when this screen starts; its selectedPosition
        // is the first page shown.
        currentPage = GroupDocumentActivity.instance.selectedPosition;
        viewPager = findViewById(R.id.view_pager);
        pageCounterText = findViewById(R.id.tv_page_count);
        thumbnailList = findViewById(R.id.rv_thumbnails);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_rename).setOnClickListener(v -> showRenameDialog());
        findViewById(R.id.tv_pdf_pswrd).setOnClickListener(v -> showPasswordDialog());
        findViewById(R.id.tv_note).setOnClickListener(v -> startActivity(new Intent(this, NoteActivity.class)
                .putExtra("group_name", documentName)
                .putExtra("current_doc_name", pages.get(currentPage).pageName)
                .putExtra("note", pages.get(currentPage).text)));
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            // The target is named in AppConstants before openScreen, which is passed no class; the
            // position and the source screen travel as extras.
            AppConstants.targetActivity = "SavedEditDocumentActivity";
            openScreen("in_save_document_preview", new Intent()
                    .putExtra("position", currentPage)
                    .putExtra("source_activity", "SavedDocumentPreviewActivity"));
        });
        findViewById(R.id.tv_editor).setOnClickListener(v -> {
            // The editor gets the page twice, as a decoded bitmap in AppConstants and as a path
            // extra; its result comes back under request code 1.
            AppConstants.previewBitmap = ImageUtils.loadBitmap(currentPageData);
            startActivityForResult(new Intent(this, DocumentEditorActivity.class).putExtra("image_path", currentPageData), 1);
        });
        findViewById(R.id.tv_ocr).setOnClickListener(v -> startActivity(new Intent(this, ImageToTextActivity.class)
                .putExtra("image_path", currentPageData)));
        new PageLoader().execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The page screens opened from here may have renamed the document or changed its pages.
        documentName = GroupDocumentActivity.groupName;
        new PageLoader().execute();
    }

    private void showRenameDialog() {
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.save_pdf_dialog_sub);
        showNativeAd("nt_save_document_preview", dialog.findViewById(R.id.admob_native_container));
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.pages_rename);
        EditText name = dialog.findViewById(R.id.et_pdf_name);
        // The field starts with the current name, and DocumentRenameClick receives that old name
        // alongside the field.
        name.setText(documentName);
        dialog.findViewById(R.id.tv_done).setOnClickListener(new DocumentRenameClick(this, name, documentName, dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new GroupPreviewDismissListener(dialog, 1));
        dialog.show();
    }

    private void showPasswordDialog() {
        // The current page is decoded into AppConstants.currentBitmap as soon as the dialog opens,
        // before any password is typed.
        AppConstants.currentBitmap = ImageUtils.loadBitmap(currentPageData);
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.set_pdf_pswrd);
        showNativeAd("nt_save_document_preview", dialog.findViewById(R.id.admob_native_container));
        EditText password = dialog.findViewById(R.id.et_enter_pswrd);
        EditText confirm = dialog.findViewById(R.id.et_confirm_pswrd);
        ImageView show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);
        ImageView confirmShow = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView confirmHide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        // Each password field has a show and a hide icon, and each icon gets its own listener
        // along with the field it toggles.
        show.setOnClickListener(new ShowPasswordListener(show, hide, password));
        hide.setOnClickListener(new PasswordVisibilityClickListener(show, hide, password, 1));
        confirmShow.setOnClickListener(new SaveDialogClickListener(confirmShow, confirmHide, confirm, 1));
        confirmHide.setOnClickListener(new PasswordVisibilityClickListener(confirmShow, confirmHide, confirm, 1));
        // Both fields, this activity and the dialog all go to PdfPasswordConfirmClick.
        dialog.findViewById(R.id.tv_done).setOnClickListener(new PdfPasswordConfirmClick(this, password, confirm, dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogNoteSaveListener(dialog, 1));
        dialog.show();
    }

    /** Loads the document's pages; a document that no longer has pages closes the screen. */
    public class PageLoader extends AsyncTask<String, Void, ArrayList<DocumentEntry>> {
        /**
         * TaskRunnable(this, 2) is given the loader, not the activity; owner is the enclosing
         * activity.
         */
        public final SavedDocumentPreviewActivity owner = SavedDocumentPreviewActivity.this;

        @Override
        protected ArrayList<DocumentEntry> doInBackground(String... params) {
            try {
                // The name with spaces removed is the lookup key, as on the other document
                // screens. A database error yields an empty list, which closes the screen.
                return dbHelper.getGroupDocuments(documentName.replace(" ", ""));
            } catch (SQLiteException e) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<DocumentEntry> loaded) {
            if (loaded.isEmpty()) {
                // With no pages left, whether all were deleted or the lookup failed, the screen
                // closes instead of showing an empty pager.
                finish();
                return;
            }
            pages = loaded;
            // Keeps the index in range after pages were removed: at index 5 of a document now
            // holding 3 pages, it becomes min(5, 2) = 2.
            currentPage = Math.min(currentPage, pages.size() - 1);
            currentPageData = pages.get(currentPage).imagePath;
            // onPostExecute already runs on the main thread, so runOnUiThread runs the
            // TaskRunnable at once.
            runOnUiThread(new TaskRunnable(this, 2));
        }
    }

    /** Writes the given page images as a PDF, by default named after the document and page. */
    public class CreatePdfTask extends PagePdfTask {
        public CreatePdfTask(ArrayList<Bitmap> bitmaps, String type, String password, String fileName) {
            // A null fileName becomes the document name plus the 1-based page number: document
            // "Receipts" at currentPage 2 gives "Receipts_3".
            super(SavedDocumentPreviewActivity.this, bitmaps, password, fileName != null ? fileName : documentName + "_" + (currentPage + 1));
        }
    }
}
