/*
 * Lists the rows of the current folder from AdHelper, sorted by the stored sortBy value, and
 * rebuilds them through LoadDocumentsTask on every resume and folder change. Rows without a
 * thumbnail are folders and open in place; the others open GroupDocumentActivity. Each row's sheet
 * wires the export, share, mail, move, convert and delete actions. PDF output goes through the
 * PdfTask subclasses, which build the file off the main thread and then save, send or open it. The
 * static instance lets other screens reach the live activity.
 */
package com.telsano.camscannerhd.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telsano.camscannerhd.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import app.editor.DrawerListAdapter;
import app.ui.listeners.DeleteDocumentDialogClickListener;
import app.ui.listeners.DialogDismissClick;
import app.ui.listeners.ExportPdfClick;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.OpenAppSettingsListener;
import app.ui.listeners.PasswordVisibilityListener;
import app.ui.listeners.PdfConvertClickListener;
import app.ui.listeners.SavePdfOptionClickListener;
import app.ui.listeners.SendEmailClickListener;
import app.ui.listeners.ShareDocumentClick;
import app.ui.listeners.ShareMoveOrPasswordListener;
import app.ui.listeners.ShareMultipleImagesClick;
import app.ui.listeners.ShareOrPasswordClickListener;
import app.ui.listeners.SortOptionListener;
import common.AppConstants;
import common.PdfWriter;
import helpers.AdHelper;
import model.DocumentEntry;
import model.DrawerItem;

/**
 * Home screen: the saved documents and folders, a bottom sheet of actions per row, the drawer, and
 * the entries to the scanner, the QR screens, image to text and image import.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set at the start of onCreate, so it points at the most recently created MainActivity;
     * LanguageSelectionActivity calls recreate() on it.
     */
    public static MainActivity instance;

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    public AdHelper dbHelper;
    public DrawerLayout drawer;
    // The permissions that the QR reader and image-to-text entries ask for (drawer rows 2 and 3).
    public String[] cameraPermissions = {Manifest.permission.CAMERA};
    public String selectedFolderName = "";
    public ArrayList<DocumentEntry> folderList = new ArrayList<>();
    // The folder shown ("" for the top level) and its rows.
    public String currentFolder = "";
    /**
     * Backing list of DocumentAdapter. LoadDocumentsTask replaces its contents on the main thread
     * and then notifies the adapter.
     */
    public final ArrayList<DocumentEntry> documents = new ArrayList<>();
    private DocumentAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // The stored language is applied before super.onCreate and setContentView, so the layout
        // is inflated with the chosen locale's strings.
        String language = getSharedPreferences("MyLangPref", MODE_PRIVATE).getString("language", null);
        if (language != null) {
            LanguageSelectionActivity.applyLanguage(this, language);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Holds the sortBy value read by the sort dialog and by LoadDocumentsTask; prefsEditor is
        // one shared editor for it.
        sharedPreferences = getSharedPreferences("MainPref", MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        // AdHelper is the store queried for a folder's rows (getGroups) and for a document's pages
        // (getGroupDocuments).
        dbHelper = new AdHelper(this);
        drawer = findViewById(R.id.drawer_layout);
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_documents);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocumentAdapter();
        list.setAdapter(adapter);
        ((ListView) findViewById(R.id.lv_drawer)).setAdapter(new DrawerListAdapter(this, drawerItems()));
        findViewById(R.id.tv_menu).setOnClickListener(v -> drawer.open());
        findViewById(R.id.tv_sort).setOnClickListener(v -> showSortDialog());
        findViewById(R.id.btn_scan).setOnClickListener(v -> {
            // A scan started here sets documentType to "Group" and clears nextScreen in the shared
            // AppConstants before the scanner opens.
            AppConstants.documentType = "Group";
            AppConstants.nextScreen = "";
            startActivity(new Intent(this, ScannerActivity.class));
        });
        findViewById(R.id.btn_import).setOnClickListener(v -> MultiEditActivity.pickImages(this));
        // The request code picks the screen opened once the camera is granted: 3 opens the QR
        // reader and 4 opens image to text (see onRequestPermissionsResult).
        findViewById(R.id.btn_qr_reader).setOnClickListener(v -> ActivityCompat.requestPermissions(this, cameraPermissions, 3));
        findViewById(R.id.btn_qr_generate).setOnClickListener(v -> startActivity(new Intent(this, QRGenerateActivity.class)));
        findViewById(R.id.btn_image_to_text).setOnClickListener(v -> ActivityCompat.requestPermissions(this, cameraPermissions, 4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so rows added or changed on other screens show when the user
        // returns here.
        new LoadDocumentsTask().execute();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then leaves an open folder for the top level, and leaves
        // the screen only at the top level.
        if (drawer.isOpen()) {
            drawer.close();
        } else if (!currentFolder.isEmpty()) {
            currentFolder = "";
            new LoadDocumentsTask().execute();
        } else {
            super.onBackPressed();
        }
    }

    private ArrayList<DrawerItem> drawerItems() {
        // In the order of MainMenuClickListener's positions; the last row holds the dark-theme switch.
        int[] names = {R.string.main_premium, R.string.main_home, R.string.main_qr_reader, R.string.main_image_to_text,
                R.string.main_privacy, R.string.main_share_app, R.string.main_rate, R.string.main_language, R.string.darkTheme};
        int[] icons = {R.drawable.ic_drawer_premium, R.drawable.ic_drawer_home, R.drawable.ic_drawer_qr, R.drawable.ic_drawer_text,
                R.drawable.ic_drawer_privacy, R.drawable.ic_drawer_share, R.drawable.ic_drawer_rate, R.drawable.ic_drawer_language,
                R.drawable.ic_drawer_dark};
        ArrayList<DrawerItem> items = new ArrayList<>();
        // names and icons are parallel arrays. The loop runs over names.length, so icons must be
        // at least as long.
        for (int i = 0; i < names.length; i++) {
            items.add(new DrawerItem(getString(names[i]), icons[i]));
        }
        return items;
    }

    private void showSortDialog() {
        String[] orders = {"Ascending date", AppConstants.sortByDateDescending, "Ascending name", AppConstants.sortByNameDescending};
        // indexOf gives -1 when the stored value is not one of the four strings, which leaves no
        // row checked. The index becomes the checked row of main_sort_orders, so that array must
        // list the orders in the same sequence.
        int checked = Arrays.asList(orders).indexOf(sharedPreferences.getString("sortBy", AppConstants.sortByDateDescending));
        new AlertDialog.Builder(this).setTitle(R.string.main_sort_by)
                .setSingleChoiceItems(R.array.main_sort_orders, checked, new SortOptionListener(this)).show();
    }

    /**
     * sortBy picks the key by its ending and the direction by its start. For example, "Ascending
     * name" compares lowercased names from A to Z, and a value starting with "Descending" reverses
     * the chosen comparator. Any value not ending in "name" sorts by date.
     */
    static void sortDocuments(ArrayList<DocumentEntry> list, String sortBy) {
        Comparator<DocumentEntry> order = sortBy.endsWith("name")
                ? Comparator.comparing((DocumentEntry entry) -> entry.name.toLowerCase(Locale.ROOT))
                : Comparator.comparingLong((DocumentEntry entry) -> parseDate(entry.date));
        list.sort(sortBy.startsWith("Descending") ? order.reversed() : order);
    }

    /**
     * Dates must match dd/MM/yyyy HH:mm:ss. A value that fails to parse counts as 0, so it comes
     * first in ascending date order and last in descending.
     */
    private static long parseDate(String date) {
        try {
            // A new formatter is made on each call; SimpleDateFormat holds parse state, and this
            // runs on LoadDocumentsTask's worker thread.
            return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A folder (a row without a cover) opens in this list; a document opens on its own screen. */
    private void openDocument(DocumentEntry entry) {
        if (TextUtils.isEmpty(entry.thumbnail)) {
            // currentFolder changes before the reload, so the task reads the new folder's rows.
            currentFolder = entry.name;
            new LoadDocumentsTask().execute();
        } else {
            startActivity(new Intent(this, GroupDocumentActivity.class).putExtra("current_group", entry.name));
        }
    }

    private void showDocumentSheet(DocumentEntry entry) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.main_document_sheet);
        TextView name = sheet.findViewById(R.id.tv_doc_name);
        name.setText(entry.name);
        // Each action gets the document name and the sheet. The save action also gets the name
        // view, and the move action gets the whole entry with mode 1.
        sheet.findViewById(R.id.tv_save).setOnClickListener(new SavePdfOptionClickListener(this, entry.name, name, sheet));
        sheet.findViewById(R.id.tv_share_pdf).setOnClickListener(new ExportPdfClick(this, entry.name, sheet));
        sheet.findViewById(R.id.tv_share_images).setOnClickListener(new ShareDocumentClick(this, entry.name, sheet));
        sheet.findViewById(R.id.tv_share_pages).setOnClickListener(new ShareMultipleImagesClick(this, entry.name, sheet));
        sheet.findViewById(R.id.tv_email).setOnClickListener(v -> showEmailDialog(entry.name, sheet));
        sheet.findViewById(R.id.tv_move_folder).setOnClickListener(new ShareMoveOrPasswordListener(this, entry, sheet, 1));
        sheet.findViewById(R.id.tv_convert).setOnClickListener(new PdfConvertClickListener(this, entry.name, sheet));
        sheet.findViewById(R.id.tv_delete_doc).setOnClickListener(new DeleteDocumentDialogClickListener(this, entry.name, sheet));
        sheet.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissClick(sheet, 2));
        sheet.show();
    }

    private void showEmailDialog(String docName, BottomSheetDialog sheet) {
        // The sheet is dismissed after the mail dialog is shown, so the dialog takes its place on
        // screen.
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.main_email_dialog);
        dialog.findViewById(R.id.tv_send).setOnClickListener(new SendEmailClickListener(this, dialog.findViewById(R.id.et_email), dialog, docName));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new MultiActionClickListener(dialog, 0));
        dialog.show();
        sheet.dismiss();
    }

    /** Asks for a password twice, then saves (or shares) the document as a protected PDF named fileName. */
    public void processDocument(String docName, String action, String fileName) {
        Dialog dialog = GroupDocumentActivity.newDialog(this, R.layout.main_password_dialog);
        // Not cancelable: the dialog closes only through Cancel, or through Done once both entries
        // are valid.
        dialog.setCancelable(false);
        showNativeAd("nt_main", dialog.findViewById(R.id.admob_native_container));
        EditText password = dialog.findViewById(R.id.et_enter_pswrd);
        EditText confirm = dialog.findViewById(R.id.et_confirm_pswrd);
        ImageView passwordShow = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView passwordHide = dialog.findViewById(R.id.iv_enter_pswrd_hide);
        ImageView confirmShow = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView confirmHide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        // Show and hide icons are paired per field, and each listener is given both icons of a
        // pair and the field it acts on.
        passwordShow.setOnClickListener(new ShareMoveOrPasswordListener(passwordShow, passwordHide, password, 2));
        passwordHide.setOnClickListener(new PasswordVisibilityListener(passwordShow, passwordHide, password, confirm));
        confirmShow.setOnClickListener(new ShareMoveOrPasswordListener(confirmShow, confirmHide, confirm, 2));
        confirmHide.setOnClickListener(new ShareOrPasswordClickListener(confirmShow, confirmHide, confirm, 1));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new MultiActionClickListener(dialog, 0));
        dialog.findViewById(R.id.tv_done).setOnClickListener(v -> {
            String text = password.getText().toString();
            // Example: two matching, non-empty entries pass. An empty field or a mismatch shows a
            // toast and keeps the dialog open for another try.
            if (text.isEmpty() || confirm.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (!text.equals(confirm.getText().toString())) {
                Toast.makeText(this, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
            } else {
                if (action.equals("share")) {
                    // Sharing always uses target "all" with no address, under the document's own
                    // name; saving uses fileName.
                    new PdfExportTask(docName, "PDF With Password", text, "", "all").execute();
                } else {
                    new SavePdfTask(docName, "PDF With Password", text, fileName).execute();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Copies the page images to the pictures folder as newName_1.jpg, ... (docName when empty), and shares them for "share". */
    public void saveOrShareImages(String docName, String mode, String newName) {
        // Example: docName "My Doc" with an empty newName and three pages gives My Doc_1.jpg to My
        // Doc_3.jpg in the app's pictures folder. Files with the same names are overwritten.
        String name = newName.isEmpty() ? docName : newName;
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ArrayList<String> paths = pagePaths(docName);
        ArrayList<Uri> uris = new ArrayList<>();
        // The first failed copy stops the loop, shows the error and returns, so nothing is shared;
        // copies made before it stay on disk.
        try {
            for (int i = 0; i < paths.size(); i++) {
                File image = new File(dir, name + "_" + (i + 1) + ".jpg");
                Files.copy(new File(paths.get(i)).toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
                uris.add(getFileUri(image.getPath(), this));
            }
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode.equals("share")) {
            // The read-grant flag goes with the intent so the receiving app may read the listed
            // URIs.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    .putExtra(Intent.EXTRA_SUBJECT, name)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, null));
        } else {
            Toast.makeText(this, paths.size() + " images saved to " + dir, Toast.LENGTH_LONG).show();
        }
    }

    private ArrayList<String> pagePaths(String docName) {
        ArrayList<String> paths = new ArrayList<>();
        // Pages are looked up by the document name with every space removed, so "My Doc" reads the
        // group "MyDoc". The order follows what getGroupDocuments returns.
        for (DocumentEntry page : dbHelper.getGroupDocuments(docName.replace(" ", ""))) {
            paths.add(page.imagePath);
        }
        return paths;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Images picked through MultiEditActivity.pickImages come back here and are passed on as a
        // "Group" document.
        if (requestCode == MultiEditActivity.REQUEST_IMPORT && resultCode == RESULT_OK) {
            MultiEditActivity.open(this, data, "Group");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, falls to the branches below.
        // Any granted code other than 3 opens image to text.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, requestCode == 3 ? QRReaderActivity.class : ImageToTextActivity.class));
        } else if (!shouldShowRequestPermissionRationale(cameraPermissions[0])) {
            // Refused for good: only the app's settings page can grant it now.
            new AlertDialog.Builder(this).setMessage(R.string.main_permission_settings)
                    .setPositiveButton(R.string.main_open_settings, new OpenAppSettingsListener(this))
                    .setNegativeButton(R.string.main_cancel, null).show();
        } else {
            Toast.makeText(this, R.string.main_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Caches the four row views, looked up once per inflated row.
     */
    static class DocumentHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView date;
        final TextView more;

        DocumentHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            name = view.findViewById(R.id.tv_name);
            date = view.findViewById(R.id.tv_date);
            more = view.findViewById(R.id.tv_more);
        }
    }

    class DocumentAdapter extends RecyclerView.Adapter<DocumentHolder> {
        @Override
        public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DocumentHolder(getLayoutInflater().inflate(R.layout.main_document_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DocumentHolder holder, int position) {
            DocumentEntry entry = documents.get(position);
            // The same empty-thumbnail test as openDocument marks a folder, which gets the folder
            // icon instead of a loaded image.
            if (TextUtils.isEmpty(entry.thumbnail)) {
                holder.thumb.setImageResource(R.drawable.ic_main_folder);
            } else {
                Glide.with(MainActivity.this).load(entry.thumbnail).into(holder.thumb);
            }
            holder.name.setText(entry.name);
            holder.date.setText(entry.date);
            // Listeners are set on every bind because holders are reused for other rows; each one
            // captures this row's entry.
            holder.itemView.setOnClickListener(v -> openDocument(entry));
            holder.more.setOnClickListener(v -> showDocumentSheet(entry));
        }

        @Override
        public int getItemCount() {
            return documents.size();
        }
    }

    /** Reloads the rows of the folder shown, in the stored sort order. */
    public class LoadDocumentsTask extends AsyncTask<String, Void, ArrayList<DocumentEntry>> {
        @Override
        protected ArrayList<DocumentEntry> doInBackground(String... params) {
            // currentFolder and sortBy are read when the task runs, so a folder change made just
            // before execute() is picked up.
            ArrayList<DocumentEntry> list = dbHelper.getGroups(currentFolder);
            sortDocuments(list, sharedPreferences.getString("sortBy", AppConstants.sortByDateDescending));
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<DocumentEntry> list) {
            // This runs on the main thread, so the list the adapter reads is replaced here rather
            // than from the worker.
            documents.clear();
            documents.addAll(list);
            adapter.notifyDataSetChanged();
            // The empty view shows for a folder or top level with no rows and hides otherwise.
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Writes the pages of docName into fileName.pdf in the background, then hands the file to done(). */
    abstract class PdfTask extends AsyncTask<String, Void, File> {
        final String docName;
        final String password;
        final String fileName;

        PdfTask(String docName, String password, String fileName) {
            this.docName = docName;
            this.password = password;
            this.fileName = fileName;
        }

        @Override
        protected File doInBackground(String... params) {
            // An empty page list gives null without calling PdfWriter. onPostExecute treats any
            // null file as no document found.
            ArrayList<String> paths = pagePaths(docName);
            return paths.isEmpty() ? null : PdfWriter.writeImages(MainActivity.this, paths, fileName, password);
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(MainActivity.this, R.string.noDocumentFound, Toast.LENGTH_SHORT).show();
            } else {
                done(file);
            }
        }

        /**
         * Called on the main thread with a non-null file; each subclass saves, sends or opens it.
         */
        abstract void done(File file);
    }

    public class SavePdfTask extends PdfTask {
        public SavePdfTask(String docName, String type, String password, String fileName) {
            super(docName, password, fileName);
        }

        @Override
        void done(File file) {
            Toast.makeText(MainActivity.this, "Saved to " + file, Toast.LENGTH_LONG).show();
        }
    }

    /** Sends the document as a PDF: to the mail app with the address for target "gmail", else to any app. */
    public class PdfExportTask extends PdfTask {
        final String email;
        final String target;

        public PdfExportTask(String docName, String type, String password, String email, String target) {
            // The PDF takes the document's name as its file name.
            super(docName, password, docName);
            this.email = email;
            this.target = target;
        }

        @Override
        void done(File file) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, getFileUri(file.getPath(), MainActivity.this))
                    .putExtra(Intent.EXTRA_SUBJECT, docName)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // For "gmail", the intent is first pinned to that mail app's package with the address.
            // If no such app exists, the package is cleared and the chooser below gets the same
            // intent, address included.
            if (target.equals("gmail")) {
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email}).setPackage("com.google.android.gm");
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    intent.setPackage(null);
                }
            }
            startActivity(Intent.createChooser(intent, null));
        }
    }

    /** Writes the document as a PDF and opens it in the PDF viewer. */
    public class ConvertPdfTask extends PdfTask {
        public ConvertPdfTask(String docName) {
            // No password, and the document's name as the file name.
            super(docName, "", docName);
        }

        @Override
        void done(File file) {
            // The viewer receives the path of the written file as pdf_path.
            startActivity(new Intent(MainActivity.this, PDFViewerActivity.class).putExtra("pdf_path", file.getPath()));
        }
    }
}
