/*
 * Exercises MainActivity's user paths on seeded documents: sorting, opening a row, the entry
 * buttons, the per-document sheet actions (save, password, share, email, delete, move, convert),
 * the drawer rows, the language switch and dark mode. Seeding, row lookup, dialogs and typing come
 * from MainTestSupport. Outcomes are checked on the intents the screen starts, on PDF files read
 * back with PdfReader, and on the AdHelper database.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.lowagie.text.pdf.PdfReader;
import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import common.AppConstants;
import subscription.SubscriptionDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest extends MainTestSupport {

    @Test
    public void listIsSortedByTheChosenOrder() {
        seed("beta", 1);
        seed("Alpha", 1);
        seed("gamma", 1);
        // Each row gets its own date, written straight into the alldocs table, so no two rows
        // share a date.
        db.getWritableDatabase().execSQL("UPDATE alldocs SET date = CASE name WHEN 'Alpha' THEN '02/01/2024 10:00:00'"
                + " WHEN 'beta' THEN '01/01/2024 10:00:00' ELSE '01/02/2023 10:00:00' END");
        MainActivity main = openMain();
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), rows(main));

        click(main.findViewById(R.id.tv_sort));
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 of the sort dialog is the choice stored as Descending name. Picking it saves the
        // preference, reorders the list at once and closes the dialog.
        sort.getListView().performItemClick(null, 3, 3);
        idle();

        assertEquals("Descending name", main.sharedPreferences.getString("sortBy", null));
        assertEquals(Arrays.asList("gamma", "beta", "Alpha"), rows(main));
        assertFalse(sort.isShowing());
    }

    @Test
    public void rowOpensItsDocument() {
        seed("Receipt", 1);
        MainActivity main = openMain();
        click(row(main, "Receipt"));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Receipt", next.getStringExtra("current_group"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = openMain();
        // This is set to another value first, so the checks after the scan show that the scan
        // button puts Group back and clears nextScreen.
        AppConstants.documentType = "GroupItem";
        click(main.findViewById(R.id.btn_scan));
        assertEquals(ScannerActivity.class.getName(), nextScreen(main));
        assertEquals("Group", AppConstants.documentType);
        assertEquals("", AppConstants.nextScreen);

        click(main.findViewById(R.id.btn_qr_generate));
        assertEquals(QRGenerateActivity.class.getName(), nextScreen(main));

        click(main.findViewById(R.id.btn_import));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // Import asks for a result with code 200. Feeding a path list back makes MainActivity open
        // MultiEditActivity with those paths in its static imagePaths.
        assertEquals(200, picker.requestCode);
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("image_paths", picked));
        assertEquals(MultiEditActivity.class.getName(), nextScreen(main));
        assertEquals(picked, MultiEditActivity.imagePaths);

        click(main.findViewById(R.id.btn_image_to_text));
        // Image to text opens no screen here. It first requests a permission with code 4.
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void savesDocumentAsPdfUnderTypedName() throws Exception {
        seed("Invoice", 2);
        MainActivity main = openMain();
        click(sheet(main, "Invoice"), R.id.tv_save);
        click(latestDialog(), R.id.rl_save_pdf);
        Dialog name = latestDialog();
        // The name field starts with the document's own name. The typed name, not the document's,
        // becomes the PDF file name.
        assertEquals("Invoice", ((EditText) name.findViewById(R.id.et_pdf_name)).getText().toString());
        type(name, R.id.et_pdf_name, "March");
        click(name, R.id.tv_done);

        // Two seeded pages give a two-page PDF.
        assertEquals(2, new PdfReader(pdf("March").getPath()).getNumberOfPages());
    }

    @Test
    public void savesPasswordProtectedPdf() throws Exception {
        seed("Contract", 1);
        MainActivity main = openMain();
        click(sheet(main, "Contract"), R.id.tv_save);
        click(latestDialog(), R.id.rl_save_pdf_pswrd);
        Dialog password = latestDialog();
        type(password, R.id.et_enter_pswrd, "s3cret");
        type(password, R.id.et_confirm_pswrd, "s3cret");
        // Tapping the show icon brings up the hide icon.
        click(password, R.id.iv_enter_pswrd_show);
        assertEquals(View.VISIBLE, password.findViewById(R.id.iv_enter_pswrd_hide).getVisibility());
        click(password, R.id.tv_done);

        assertFalse(password.isShowing());
        // The password path has no name dialog, so the file carries the document's name. It is
        // read back with the typed password and reports itself as encrypted.
        PdfReader reader = new PdfReader(pdf("Contract").getPath(), "s3cret".getBytes());
        assertTrue(reader.isEncrypted());
        assertEquals(1, reader.getNumberOfPages());
    }

    @Test
    public void sharesPdfImagesAndPages() {
        seed("Notes", 2);
        MainActivity main = openMain();
        click(sheet(main, "Notes"), R.id.tv_share_pdf);
        // Each share goes through a chooser whose EXTRA_INTENT holds the actual share intent.
        Intent pdfShare = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", pdfShare.getType());
        // The shared PDF is at the same path the other PDF actions write for this document.
        assertEquals(pdf("Notes").getPath(), ((Uri) pdfShare.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        click(sheet(main, "Notes"), R.id.tv_share_images);
        Intent images = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> copies = images.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, copies.size());
        // Images are shared as copies named after the document and page number, so the second copy
        // ends in Notes_2.jpg. That copy must hold data.
        assertTrue(copies.get(1).getPath().endsWith("Notes_2.jpg"));
        assertTrue(new File(copies.get(1).getPath()).length() > 0);

        click(sheet(main, "Notes"), R.id.tv_share_pages);
        Intent pages = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Pages go out as one SEND_MULTIPLE with one stream per page.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, pages.getAction());
        assertEquals(2, pages.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void emailsDocumentAsPdf() {
        seed("Report", 1);
        MainActivity main = openMain();
        click(sheet(main, "Report"), R.id.tv_email);
        Dialog email = latestDialog();
        type(email, R.id.et_email, "anna@Mail.example.com");
        click(email, R.id.tv_send);

        Intent mail = shadowOf(main).getNextStartedActivity();
        // The mail intent is bound to one package and carries the address exactly as typed,
        // capitals included. A PDF of the document exists afterwards.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"anna@Mail.example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(pdf("Report").exists());
        assertFalse(email.isShowing());
    }

    @Test
    public void deletesDocumentAfterConfirmation() {
        seed("Old", 1);
        seed("Keep", 1);
        MainActivity main = openMain();
        click(sheet(main, "Old"), R.id.tv_delete_doc);
        click(latestDialog(), R.id.tv_delete);

        // Confirming removes the document from both the visible list and the database.
        assertEquals(Arrays.asList("Keep"), rows(main));
        assertEquals(1, db.getGroups("").size());
    }

    @Test
    public void movesDocumentIntoFolderAndNewFolder() {
        seed("Bill", 1);
        seed("Tax", 1);
        db.createGroup("Home", "");
        MainActivity main = openMain();
        click(sheet(main, "Bill"), R.id.tv_move_folder);
        Dialog move = latestDialog();
        RadioGroup folders = move.findViewById(R.id.radio_group);
        // Folders are offered as radio buttons, found here by their label.
        for (int i = 0; i < folders.getChildCount(); i++) {
            RadioButton button = (RadioButton) folders.getChildAt(i);
            if (button.getText().toString().equals("Home")) {
                button.performClick();
            }
        }
        click(move, R.id.tv_move);
        assertEquals("Bill", db.getGroups("Home").get(0).name);

        click(sheet(main, "Tax"), R.id.tv_move_folder);
        // The move dialog can also create a folder: Taxes is created and Tax is moved into it in
        // one step.
        click(latestDialog(), R.id.ll_new_folder_add);
        Dialog name = latestDialog();
        type(name, R.id.et_folder_name, "Taxes");
        click(name, R.id.tv_create);
        assertEquals("Tax", db.getGroups("Taxes").get(0).name);
        assertTrue(rows(main).containsAll(Arrays.asList("Home", "Taxes")));
        // Moved documents leave the top-level list, where both folders now show.
        assertFalse(rows(main).contains("Tax"));

        // Opening a folder row shows its contents in the same MainActivity list.
        click(row(main, "Home"));
        assertEquals(Arrays.asList("Bill"), rows(main));
    }

    @Test
    public void convertsToPdfAndOpensViewer() throws Exception {
        seed("Scan", 2);
        MainActivity main = openMain();
        click(sheet(main, "Scan"), R.id.tv_convert);

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Convert writes the PDF under the document's name and hands its path to PDFViewerActivity
        // as pdf_path.
        assertEquals(pdf("Scan").getPath(), viewer.getStringExtra("pdf_path"));
        // PdfRenderer cannot run under Robolectric (no native PDF processor), so the viewer is not started here.
        assertEquals(2, new PdfReader(viewer.getStringExtra("pdf_path")).getNumberOfPages());
    }

    @Test
    public void drawerRowsDoTheirActions() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.tv_menu));
        // The menu button opens the drawer. The row indexes below follow the drawer's order.
        assertTrue(main.drawer.isOpen());

        click(drawerRow(main, 0));
        assertTrue(latestDialog() instanceof SubscriptionDialog);
        click(drawerRow(main, 1));
        // Row 1 only closes the drawer.
        assertFalse(main.drawer.isOpen());

        click(drawerRow(main, 2));
        // Row 2 requests the camera permissions with code 3. When the result callback reports a
        // grant, it opens QRReaderActivity.
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(3, main.cameraPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(QRReaderActivity.class.getName(), nextScreen(main));

        click(drawerRow(main, 3));
        // Row 3's request is answered with code 4 and a denial. This brings up a dialog whose
        // positive button opens the app's details settings page.
        main.onRequestPermissionsResult(4, main.cameraPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        click(drawerRow(main, 5));
        // Row 5 shares text ending with the app's package name, and row 6 opens a market: Uri.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));
        click(drawerRow(main, 6));
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());

        click(drawerRow(main, 4));
        // Row 4 starts PrivacyPolicyActivity. It is built from that intent to check its text and
        // that back finishes it.
        Intent policy = started(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_policy)).getText().toString().startsWith("Your scans, pages and notes stay on this device"));
        click(screen, R.id.tv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void choosingSpanishFromTheDrawerShowsTheMainScreenInSpanish() {
        MainActivity main = openMain();
        click(drawerRow(main, 7));
        Intent language = shadowOf(main).getNextStartedActivity();
        assertTrue(language.getBooleanExtra("isFromMain", false));
        LanguageSelectionActivity chooser = Robolectric.buildActivity(LanguageSelectionActivity.class, language).setup().get();
        ListView languages = chooser.findViewById(R.id.lv_languages);
        assertEquals(2, languages.getCount());
        assertEquals("Español", languages.getItemAtPosition(1));

        languages.performItemClick(null, 1, 1);
        idle();
        // From the drawer path, picking a language starts no new screen. The chooser finishes, and
        // the main screen, read through MainActivity.instance, already shows Spanish text.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        assertTrue(chooser.isFinishing());
        assertEquals("Aún no hay documentos. Toca Escanear para empezar.",
                ((TextView) MainActivity.instance.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void darkThemeSwitchStoresAndAppliesMode() {
        MainActivity main = openMain();
        // Row 8 holds the night mode switch.
        CompoundButton toggle = drawerRow(main, 8).findViewById(R.id.switchNightMode);
        assertEquals(View.VISIBLE, toggle.getVisibility());

        toggle.performClick();
        idle();
        // Switching on stores nightModeOn under prefKey and replaces the main screen. That is why
        // the new MainActivity.instance is checked instead of main.
        assertEquals(AppConstants.nightModeOn, main.getSharedPreferences(AppConstants.prefsName, 0).getInt(AppConstants.prefKey, -1));
        MainActivity dark = MainActivity.instance;
        assertTrue(dark != main);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The empty-state text colour is checked in each mode and must differ between the two.
        assertEquals(0xFFE0E0E0, ((TextView) dark.findViewById(R.id.tv_empty)).getCurrentTextColor());

        CompoundButton darkToggle = drawerRow(dark, 8).findViewById(R.id.switchNightMode);
        assertTrue(darkToggle.isChecked());
        darkToggle.performClick();
        idle();
        // Switching off again stores 0 and gives another new instance with the night flag cleared.
        assertEquals(0, main.getSharedPreferences(AppConstants.prefsName, 0).getInt(AppConstants.prefKey, -1));
        MainActivity light = MainActivity.instance;
        assertTrue(light != dark);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(0xFF212121, ((TextView) light.findViewById(R.id.tv_empty)).getCurrentTextColor());
    }
}
