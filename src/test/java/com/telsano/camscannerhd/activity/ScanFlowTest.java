/*
 * Runs scans from shutter to stored document: a plain shot, a shot appended to an open document,
 * two-sided ID cards, and book pages split into halves. It also covers a gray filter, deleting or
 * editing a just-saved scan, and a refused camera permission. Each test checks the next screen
 * started and the groups and pages held in the AdHelper database afterwards. Native graphics mode
 * makes saved images decode to real pixels.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import common.AppConstants;
import helpers.AdHelper;
import model.DocumentEntry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest extends ScanTestSupport {
    private final AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());

    @Test
    public void documentShotEndsAsSavedDocumentWithItsPage() {
        Intent saved = shootAndSave();

        assertEquals(SavedDocumentActivity.class.getName(), saved.getComponent().getClassName());
        ArrayList<DocumentEntry> docs = db.getGroups("");
        assertEquals(1, docs.size());
        String name = docs.get(0).name;
        // The saved screen receives the new group by name.
        assertEquals(name, saved.getStringExtra("current_group"));
        ArrayList<DocumentEntry> pages = db.getGroupDocuments(name);
        assertEquals(1, pages.size());
        Bitmap page = BitmapFactory.decodeFile(pages.get(0).imagePath);
        assertEquals(100, page.getWidth());
        assertEquals(50, page.getHeight());
        // A new document's cover is its first page's image, and a page's name is its image file
        // name.
        assertEquals(pages.get(0).imagePath, docs.get(0).thumbnail);
        assertEquals(new File(pages.get(0).imagePath).getName(), pages.get(0).pageName);
    }

    @Test
    public void shotAddsPageToOpenDocument() {
        db.createGroup("Doc_Open", "/x/first.jpg");
        // The seeded page path need not exist; only the new page's file is checked.
        db.addGroupPage("Doc_Open", "first.jpg", "/x/first.jpg");
        // These statics mark an open document, using the same type the new-scan tile sets in
        // PagesFlowTest, so the shot is appended instead of making a new group.
        GroupDocumentActivity.groupName = "Doc_Open";
        AppConstants.documentType = "GroupItem";

        shootAndSave();

        assertEquals(1, db.getGroups("").size());
        ArrayList<DocumentEntry> pages = db.getGroupDocuments("Doc_Open");
        assertEquals(2, pages.size());
        assertTrue(new File(pages.get(1).imagePath).isFile());
    }

    @Test
    public void twoSidedIdCardIsSavedAsTwoPages() {
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_mode_id_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double).performClick();
        idle();
        // Picking two-sided in the ID-card dialog hides the mode strip.
        assertEquals(View.GONE, scanner.modeView.getVisibility());

        click(scanner, R.id.tv_capture);
        assertEquals(View.VISIBLE, scanner.cropLayout.getVisibility());
        // The first capture opens cropping, labelled Back Side.
        assertEquals("Back Side", scanner.sideLabel.getText().toString());
        click(scanner, R.id.tv_crop_done);
        // Finishing the first crop returns to the camera. Only the second crop starts the card
        // preview.
        waitFor(() -> scanner.cameraLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scanner.cropLayout.getVisibility());
        click(scanner, R.id.tv_capture);
        click(scanner, R.id.tv_crop_done);
        Intent preview = started(scanner);
        assertEquals(IDCardPreviewActivity.class.getName(), preview.getComponent().getClassName());

        IDCardPreviewActivity card = open(IDCardPreviewActivity.class, preview);
        click(card, R.id.tv_save);

        // Saving the card starts the group screen of a new document that holds both sides as
        // pages.
        Intent doc = shadowOf(card).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), doc.getComponent().getClassName());
        String name = doc.getStringExtra("current_group");
        assertEquals(name, db.getGroups("").get(0).name);
        assertEquals(2, db.getGroupDocuments(name).size());
    }

    @Test
    public void bookShotIsSavedAsItsTwoHalves() {
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_mode_book);
        // In book mode the capture alone saves and starts the group screen, with no crop step.
        click(scanner, R.id.tv_capture);

        Intent doc = started(scanner);
        assertEquals(GroupDocumentActivity.class.getName(), doc.getComponent().getClassName());
        ArrayList<DocumentEntry> pages = db.getGroupDocuments(doc.getStringExtra("current_group"));
        assertEquals(2, pages.size());
        Bitmap top = BitmapFactory.decodeFile(pages.get(0).imagePath);
        Bitmap bottom = BitmapFactory.decodeFile(pages.get(1).imagePath);
        assertEquals(100, top.getWidth());
        // Each half keeps the full 100 width and half of the 50-pixel height a plain shot saves,
        // giving 25. Pixel (50,12) sits mid-half: red in the top half, blue in the bottom.
        assertEquals(25, top.getHeight());
        assertTrue(Color.red(top.getPixel(50, 12)) > 200);
        assertTrue(Color.blue(bottom.getPixel(50, 12)) > 200);
    }

    @Test
    public void grayFilterGraysThePageThatIsSaved() {
        // The filter screen takes its input from this static, here loaded from the file named by
        // the camera.image property.
        AppConstants.documentBitmap = BitmapFactory.decodeFile(System.getProperty("camera.image"));
        CurrentFilterActivity filter = open(CurrentFilterActivity.class, null);

        click(filter, R.id.tv_gray);
        // The progress bar is hidden once filtering ends.
        waitFor(() -> filter.progressBar.getVisibility() == View.GONE);

        Bitmap shown = ((BitmapDrawable) filter.previewImage.getDrawable()).getBitmap();
        assertTrue(isGray(shown.getPixel(10, 10)));
        // originalBitmap is kept unfiltered alongside the gray preview.
        assertFalse(isGray(filter.originalBitmap.getPixel(10, 10)));
        click(filter, R.id.tv_save);
        String path = shadowOf(filter).getNextStartedActivity().getStringExtra("image_path");
        // Save writes the filtered bitmap and passes its path to the next screen.
        assertTrue(isGray(BitmapFactory.decodeFile(path).getPixel(10, 10)));
    }

    @Test
    public void deletingJustSavedDocumentRemovesIt() {
        SavedDocumentActivity saved = open(SavedDocumentActivity.class, shootAndSave());
        assertEquals(saved.groupName, ((TextView) saved.findViewById(R.id.tv_name)).getText().toString());

        click(saved, R.id.tv_delete);
        // Delete asks for confirmation, and the confirm button reuses the tv_delete id inside the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();

        assertTrue(db.getGroups("").isEmpty());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void justSavedScanLeadsToEditingItsPages() {
        SavedDocumentActivity saved = open(SavedDocumentActivity.class, shootAndSave());
        click(saved, R.id.tv_edit);
        Intent edit = shadowOf(saved).getNextStartedActivity();
        assertEquals(SavedEditDocumentActivity.class.getName(), edit.getComponent().getClassName());
        // Edit closes the saved screen as it opens the editor.
        assertTrue(saved.isFinishing());

        SavedEditDocumentActivity editor = open(SavedEditDocumentActivity.class, edit);
        assertEquals("1 / 1", editor.pageCountText.getText().toString());
        click(editor, R.id.tv_more);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // Deleting the only page removes the whole document.
        assertTrue(db.getGroups("").isEmpty());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void refusedCameraPermissionClosesScanner() {
        ScannerActivity scanner = startScanner(false);
        // Positive on the first dialog triggers the camera permission request.
        press(Dialog.BUTTON_POSITIVE);
        String[] asked = shadowOf(scanner).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);

        // The denial is delivered by calling the result callback directly with the scanner's
        // request code.
        scanner.onRequestPermissionsResult(ScannerActivity.CAMERA_REQUEST, asked, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Camera permission not granted", shadowOf(refused).getMessage().toString());
        // The camera is not opened after a refusal, and confirming the message finishes the
        // scanner.
        assertFalse(scanner.camera.isOpened());
        press(Dialog.BUTTON_POSITIVE);

        assertTrue(scanner.isFinishing());
    }
}
