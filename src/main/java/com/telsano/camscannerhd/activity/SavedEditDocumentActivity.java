/*
 * Loads every page of the document named by GroupDocumentActivity.groupName from the database on
 * the main thread and decodes each page's image into its pageData. The pages are then shown in a
 * ViewPager through PageThumbAdapter, and PageChangeListener follows the page on screen. The more
 * button opens an options dialog whose rename, delete and PDF-password entries lead to further
 * dialogs handled by listeners given this activity.
 */
package com.telsano.camscannerhd.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import app.editor.PageThumbAdapter;
import app.ui.listeners.ActivityDialogClickListener;
import app.ui.listeners.GroupNoteClickListener;
import app.ui.listeners.PageChangeListener;
import app.ui.listeners.RenameDocumentClickListener;
import app.ui.listeners.SavedEditDeleteListener;
import app.ui.listeners.SetPdfPasswordListener;
import common.ImageUtils;
import helpers.AdHelper;
import model.DocumentEntry;

/**
 * The pages of the open document in a pager (extras "position", the page to show, and
 * "source_activity", the opening screen), with delete, rename and a PDF with password of the page.
 */
public class SavedEditDocumentActivity extends BaseActivity {
    /**
     * Set to the newest screen in each onCreate.
     */
    public static SavedEditDocumentActivity instance;

    public AdHelper dbHelper;
    public String groupName;
    public String sourceActivity;
    public String currentPageName;
    public ArrayList<DocumentEntry> pages;
    public int currentPosition;
    public ViewPager viewPager;
    public PageThumbAdapter pageAdapter;
    public TextView pageCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_edit_document);
        loadBannerAd("bf_save_edit", (ViewGroup) findViewById(R.id.rl_ad_banner));
        instance = this;
        dbHelper = new AdHelper(this);
        groupName = GroupDocumentActivity.groupName;
        sourceActivity = getIntent().getStringExtra("source_activity");
        // Defaults to page 0 when the extra is absent.
        currentPosition = getIntent().getIntExtra("position", 0);
        pages = dbHelper.getGroupDocuments(groupName.replace(" ", ""));
        for (DocumentEntry page : pages) {
            // Every page is decoded up front on the main thread, so a document with many pages
            // holds one full bitmap per page.
            page.pageData = ImageUtils.loadBitmap(page.imagePath);
        }
        viewPager = findViewById(R.id.view_pager);
        pageCountText = findViewById(R.id.tv_page_count);
        pageAdapter = new PageThumbAdapter(this, pages);
        viewPager.setAdapter(pageAdapter);
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setCurrentItem to the item already current, such as 0 on a fresh pager, fires no
        // onPageSelected, so the listener is called once by hand to set up the page state.
        viewPager.setCurrentItem(currentPosition);
        pageChangeListener.onPageSelected(currentPosition);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_more).setOnClickListener(v -> showOptions());
    }

    private void showOptions() {
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.saved_edit_options);
        // Close goes through ActivityDialogClickListener with the dialog and code 1.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new ActivityDialogClickListener(dialog, 1));
        dialog.findViewById(R.id.tv_rename).setOnClickListener(v -> {
            // The options dialog is dismissed first, so only one dialog stays on screen.
            dialog.dismiss();
            showRenameDialog();
        });
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dialog.dismiss();
            showDeleteDialog();
        });
        // The PDF-password entry receives both this activity and the options dialog.
        dialog.findViewById(R.id.tv_pdf_pswrd).setOnClickListener(new SetPdfPasswordListener(this, dialog));
        dialog.show();
    }

    private void showRenameDialog() {
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.save_pdf_dialog_sub);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.pages_rename);
        EditText name = dialog.findViewById(R.id.et_pdf_name);
        name.setText(groupName);
        // RenameDocumentClickListener receives the field together with the old name.
        dialog.findViewById(R.id.tv_done).setOnClickListener(new RenameDocumentClickListener(this, name, groupName, dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new GroupNoteClickListener(dialog, 1));
        dialog.show();
    }

    private void showDeleteDialog() {
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.delete_document_dialog);
        showNativeAd("nt_save_edit", dialog.findViewById(R.id.admob_native_container));
        // The deletion itself is handled by SavedEditDeleteListener, which gets this activity and
        // the dialog.
        dialog.findViewById(R.id.tv_delete).setOnClickListener(new SavedEditDeleteListener(this, dialog));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new GroupNoteClickListener(dialog, 1));
        dialog.show();
    }

    /** Writes the given page images as a PDF, by default named after the document and page. */
    public class CreatePdfTask extends PagePdfTask {
        public CreatePdfTask(ArrayList<Bitmap> bitmaps, String type, String password, String fileName) {
            // The default name uses the 1-based pager position: currentPosition 0 in document
            // "Notes" gives "Notes_1".
            super(SavedEditDocumentActivity.this, bitmaps, password, fileName != null ? fileName : groupName + "_" + (currentPosition + 1));
        }
    }
}
