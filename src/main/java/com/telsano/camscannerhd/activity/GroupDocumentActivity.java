/*
 * Keeps the open document in static state. groupName comes from the intent, and DocumentLoaderTask
 * refills documents on every resume, so returning from an editor shows current pages. Save, share
 * and e-mail choices open dialogs whose listeners call back into saveDocument, exportDocument and
 * the PDF tasks. These all build their page list with pagePaths, which skips the trailing tile.
 * Other screens reach this one through the static instance and groupName.
 */
package com.telsano.camscannerhd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import java.io.File;
import java.util.ArrayList;

import app.editor.GroupDocumentAdapter;
import app.ui.listeners.DialogDismissClick;
import app.ui.listeners.EmailShareListener;
import app.ui.listeners.GroupHidePasswordClick;
import app.ui.listeners.GroupNoteClickListener;
import app.ui.listeners.GroupPreviewDismissListener;
import app.ui.listeners.GroupShowPasswordClick;
import app.ui.listeners.GroupShowPasswordWithConfirmClick;
import app.ui.listeners.MultiActionRunnable;
import app.ui.listeners.PasswordConfirmListener;
import app.ui.listeners.PasswordVisibilityClickListener;
import app.ui.listeners.PdfExportClickListener;
import app.ui.listeners.SaveDialogClickListener;
import app.ui.listeners.ShareMoveOrPasswordListener;
import app.ui.listeners.ShareOrPasswordClickListener;
import common.ImageUtils;
import common.PdfWriter;
import helpers.AdHelper;
import model.DocumentEntry;

/**
 * The pages of one document (extra "current_group"), followed by the "new scan" tile. Saves, shares
 * and e-mails the document (or one page) as a PDF, with or without a password, or as images, and
 * imports picked images as its pages.
 */
public class GroupDocumentActivity extends BaseActivity {
    public static GroupDocumentActivity instance;
    /**
     * Static so other screens can set or read it. onCreate replaces it from the intent, and
     * savePages may assign it for a new document.
     */
    public static String groupName;
    // The pages of the open document; the last entry is the "new scan" tile.
    public static ArrayList<DocumentEntry> documents = new ArrayList<>();

    public AdHelper dbHelper;
    public int selectedPosition;
    public String selectedPath;
    public GroupDocumentAdapter adapter;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_document);
        loadBannerAd("bf_group_document", (ViewGroup) findViewById(R.id.rl_ad_banner));
        instance = this;
        dbHelper = new AdHelper(this);
        groupName = getIntent().getStringExtra("current_group");
        titleView = findViewById(R.id.tv_title);
        RecyclerView pageList = findViewById(R.id.rv_group_doc);
        pageList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shares the static list, so refilling it and notifying updates the grid.
        adapter = new GroupDocumentAdapter(this, documents);
        pageList.setAdapter(adapter);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> showSaveDialog());
        findViewById(R.id.tv_share).setOnClickListener(v -> shareDocument("Multiple"));
        // 'Multiple' sends the whole document; 'gmail' adds the typed address to the share intent.
        findViewById(R.id.tv_email).setOnClickListener(v -> shareToApp("Multiple", "gmail"));
        findViewById(R.id.tv_import).setOnClickListener(v -> MultiEditActivity.pickImages(this));
    }

    /** The picked images go to MultiEditActivity as pages of this document, which it opens anew when done. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker leave the screen as it is.
        if (requestCode == MultiEditActivity.REQUEST_IMPORT && resultCode == RESULT_OK) {
            MultiEditActivity.open(this, data, "GroupItem");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so pages changed on other
        // screens appear on return.
        new DocumentLoaderTask().execute();
    }

    /** A dialog of the app's rounded style showing layout, full width. */
    public static Dialog newDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.ThemeWithRoundShape);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private ArrayList<String> pagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Stops one short of the end to skip the 'new scan' tile. For example, 3 pages plus the
        // tile gives size 4 and paths for indexes 0 to 2. An empty list gives a bound of −1, so no
        // paths.
        for (int i = 0; i < documents.size() - 1; i++) {
            paths.add(documents.get(i).imagePath);
        }
        return paths;
    }

    private void showSaveDialog() {
        Dialog dialog = newDialog(this, R.layout.group_save_dialog);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new GroupNoteClickListener(dialog, 0));
        dialog.findViewById(R.id.rl_save_pdf).setOnClickListener(new SaveDialogClickListener(this, titleView, dialog, 0));
        // Goes through the password dialog with action 'save', using the document name as the file
        // name.
        dialog.findViewById(R.id.rl_save_pdf_pswrd).setOnClickListener(v -> {
            dialog.dismiss();
            exportDocument("", "save", groupName);
        });
        dialog.findViewById(R.id.rl_save_images).setOnClickListener(v -> {
            dialog.dismiss();
            // Saves every page image, named after the document.
            saveDocument("", "save", groupName);
        });
        dialog.show();
    }

    /** Writes the page images as name_1.jpg, name_2.jpg, ... into the pictures folder. */
    public void saveDocument(String docName, String action, String fileName) {
        // Uses the app's own pictures folder under external storage; mkdirs does nothing when the
        // folder already exists.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ArrayList<String> paths = pagePaths();
        for (int i = 0; i < paths.size(); i++) {
            // Each page is decoded and written again rather than copied as bytes, numbered from 1.
            // For example, a document 'Doc' with two pages gives Doc_1.jpg and Doc_2.jpg.
            ImageUtils.writeBitmap(ImageUtils.loadBitmap(paths.get(i)), new File(dir, fileName + "_" + (i + 1) + ".jpg"));
        }
        Toast.makeText(this, getString(R.string.pages_images_saved, dir.getPath()), Toast.LENGTH_SHORT).show();
    }

    /** The share choices for the whole document ("Multiple") or the selected page ("Single"). */
    public void shareDocument(String mode) {
        // For one page the source is the selected page's file path, otherwise the group name.
        // SharePdfTask later tells the two cases apart by whether the source names an existing
        // file.
        String source = mode.equals("Single") ? selectedPath : groupName;
        Dialog dialog = newDialog(this, R.layout.group_share_dialog);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new GroupPreviewDismissListener(dialog, 0));
        dialog.findViewById(R.id.rl_share_images).setOnClickListener(new ShareMoveOrPasswordListener(this, mode, dialog, 0));
        dialog.findViewById(R.id.rl_share_pdf).setOnClickListener(new PdfExportClickListener(this, source, dialog));
        dialog.findViewById(R.id.rl_share_pdf_pswrd).setOnClickListener(new ShareOrPasswordClickListener(this, source, dialog, 0));
        dialog.show();
    }

    /** Asks for the address to send the document ("Multiple") or the selected page ("Single") to as a PDF. */
    public void shareToApp(String mode, String app) {
        Dialog dialog = newDialog(this, R.layout.group_email_dialog);
        EditText email = dialog.findViewById(R.id.et_email);
        // The same source rule as shareDocument applies to the address dialog.
        dialog.findViewById(R.id.tv_done).setOnClickListener(new EmailShareListener(this, email, dialog, mode.equals("Single") ? selectedPath : groupName));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClick(dialog, 0));
        dialog.show();
    }

    /** Asks for a PDF password, then saves the document under fileName or shares filePath ("share"). */
    public void exportDocument(String filePath, String action, String fileName) {
        Dialog dialog = newDialog(this, R.layout.set_pdf_pswrd);
        // The native ad loads into the dialog before it is shown.
        showNativeAd("nt_group_document", dialog.findViewById(R.id.admob_native_container));
        EditText password = dialog.findViewById(R.id.et_enter_pswrd);
        EditText confirm = dialog.findViewById(R.id.et_confirm_pswrd);
        ImageView show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);
        ImageView confirmShow = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView confirmHide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        // Each pair of eye icons toggles visibility for its own field; the confirm pair is also
        // handed the first password field.
        show.setOnClickListener(new PasswordVisibilityClickListener(show, hide, password, 0));
        hide.setOnClickListener(new GroupShowPasswordClick(show, hide, password));
        confirmShow.setOnClickListener(new GroupHidePasswordClick(confirmShow, confirmHide, confirm, password));
        confirmHide.setOnClickListener(new GroupShowPasswordWithConfirmClick(confirmShow, confirmHide, confirm, password));
        dialog.findViewById(R.id.tv_done).setOnClickListener(new PasswordConfirmListener(this, password, confirm, action, filePath, dialog, fileName));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClick(dialog, 0));
        dialog.show();
    }

    /** Loads the pages of the open document into the list and appends the "new scan" tile. */
    public class DocumentLoaderTask extends AsyncTask<String, Void, ArrayList<DocumentEntry>> {
        /**
         * Public link to the activity for code that is handed the task instead, such as the
         * runnable posted when no pages are found.
         */
        public final GroupDocumentActivity this$0 = GroupDocumentActivity.this;

        @Override
        protected ArrayList<DocumentEntry> doInBackground(String... params) {
            // Spaces are removed from the name before the lookup, so 'My Doc' is queried as
            // 'MyDoc'.
            ArrayList<DocumentEntry> pages = dbHelper.getGroupDocuments(groupName.replace(" ", ""));
            // An empty result posts a runnable to the UI thread, yet the empty list is still
            // returned and shows as just the tile.
            if (pages.isEmpty()) {
                runOnUiThread(new MultiActionRunnable(this, 1));
            }
            return pages;
        }

        @Override
        protected void onPostExecute(ArrayList<DocumentEntry> pages) {
            // Runs on the UI thread, so the shared list is only replaced there. The tile is always
            // added last, which pagePaths relies on.
            documents.clear();
            documents.addAll(pages);
            documents.add(new DocumentEntry());
            adapter.notifyDataSetChanged();
            titleView.setText(groupName);
        }
    }

    /** Writes the document's pages as a PDF named fileName, protected by password unless it is empty. */
    public class SavePdfTask extends AsyncTask<String, Void, File> {
        private final String password;
        private final String fileName;

        public SavePdfTask(String type, String password, String fileName) {
            this.password = password;
            this.fileName = fileName;
        }

        @Override
        protected File doInBackground(String... params) {
            // Uses all pages of the document and names the PDF fileName.
            return PdfWriter.writeImages(GroupDocumentActivity.this, pagePaths(), fileName, password);
        }

        @Override
        protected void onPostExecute(File pdf) {
            // Reports the written file's path in a long toast.
            Toast.makeText(GroupDocumentActivity.this, getString(R.string.pages_pdf_saved, pdf.getPath()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes a PDF of one page (filePath names a page file) or of the whole document and hands it to
     * any app, or ("gmail") to a mail app addressed to email.
     */
    public class SharePdfTask extends AsyncTask<String, Void, File> {
        private final String password;
        private final String email;
        private final String filePath;
        private final String target;

        public SharePdfTask(String type, String password, String email, String filePath, String target) {
            this.password = password;
            this.email = email;
            this.filePath = filePath;
            this.target = target;
        }

        @Override
        protected File doInBackground(String... params) {
            File page = new File(filePath);
            // A path naming an existing file means a single page. Anything else, such as a group
            // name, exports the whole document.
            if (page.isFile()) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(filePath);
                // The PDF takes the page file's name without '.jpg'; for example, page_12.jpg
                // gives page_12.
                return PdfWriter.writeImages(GroupDocumentActivity.this, paths, page.getName().replace(".jpg", ""), password);
            }
            // The whole-document PDF is named after groupName.
            return PdfWriter.writeImages(GroupDocumentActivity.this, pagePaths(), groupName, password);
        }

        @Override
        protected void onPostExecute(File pdf) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            // The file goes out as a FileProvider content URI, and read permission is granted
            // below so the receiving app can open it.
            intent.putExtra(Intent.EXTRA_STREAM, getFileUri(pdf.getPath(), GroupDocumentActivity.this));
            intent.putExtra(Intent.EXTRA_SUBJECT, groupName);
            // Only the gmail target pre-fills the recipient; other targets get just the subject
            // and the file.
            if (target.equals("gmail")) {
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null title leaves the chooser with its default title.
            startActivity(Intent.createChooser(intent, null));
        }
    }
}
