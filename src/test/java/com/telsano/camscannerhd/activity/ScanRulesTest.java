/*
 * Drives the scanning screens the way a user taps through them and checks what each screen leaves
 * behind: the static fields in AppConstants and ScannerActivity.idCardBitmaps, the intent started
 * next, the stored group pages and the dialogs shown. Every test builds its screens with the
 * ScanTestSupport helpers. Their @Before method resets the scan mode, ID card type, document type
 * and the camera.image JPEG, so no test depends on static state left by another. Clicks and dialog
 * buttons are followed by a main-looper idle, so the asserts see posted callbacks and finished
 * background work.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.AppConstants;
import helpers.AdHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanRulesTest extends ScanTestSupport {

    @Test
    public void singleSidedIdCardShotGoesToCrop() {
        // Starts from "Double" so the first assertion can pass only if choosing single in the
        // dialog changes the type.
        AppConstants.idCardType = "Double";
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_mode_id_card);
        // The ID card button opens a dialog to pick one or two sides, and single is picked here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_single).performClick();
        click(scanner, R.id.tv_capture);

        assertEquals("Single", AppConstants.idCardType);
        assertEquals(CropDocumentActivity.class.getName(), started(scanner).getComponent().getClassName());
    }

    @Test
    public void shotIsHalvedAndTurnedAsItsExifSays() throws Exception {
        // A 200x100 shot tagged ROTATE_90. Halving gives 100x50, and the quarter turn swaps the
        // sides, so the stored bitmap is expected to be 50 wide and 100 high.
        System.setProperty("camera.image", writeJpeg(200, 100, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_90)).getPath());
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_capture);

        assertEquals(50, AppConstants.documentBitmap.getWidth());
        assertEquals(100, AppConstants.documentBitmap.getHeight());
        // In document mode the scanner is expected to finish after the capture, not start another
        // screen.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void restartDiscardsTheCapturedSides() {
        // With two sides, one capture stores only the front, so the list holds one bitmap while
        // the screen waits for the back.
        AppConstants.scanMode = "ID Card";
        AppConstants.idCardType = "Double";
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_capture);
        assertEquals(1, ScannerActivity.idCardBitmaps.size());

        click(scanner, R.id.tv_back);
        // The positive button of the back dialog restarts the capture. The sides are dropped and
        // the camera view returns with the front label, without leaving the screen.
        press(Dialog.BUTTON_POSITIVE);

        assertTrue(ScannerActivity.idCardBitmaps.isEmpty());
        assertFalse(scanner.frontSideCaptured);
        assertEquals(View.VISIBLE, scanner.cameraLayout.getVisibility());
        assertEquals(View.GONE, scanner.cropLayout.getVisibility());
        assertEquals("Front Side", scanner.sideLabel.getText().toString());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void photoShotOpensCropOfTheSavedPhoto() {
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_mode_photo);
        click(scanner, R.id.tv_capture);

        // Photo mode is expected to write the shot to the output file before opening crop, and the
        // decoded file's width must match the bitmap passed on.
        assertTrue(scanner.getOutputFile().isFile());
        Bitmap saved = BitmapFactory.decodeFile(scanner.getOutputFile().getPath());
        assertEquals(saved.getWidth(), AppConstants.documentBitmap.getWidth());
        assertEquals(CropDocumentActivity.class.getName(), started(scanner).getComponent().getClassName());
    }

    @Test
    public void cropScreenGrayIsCarriedToTheFilters() {
        // Decodes the default 200x100 shot from resetScan, whose top half is red, so pixel (10,10)
        // passes isGray only after conversion.
        AppConstants.documentBitmap = BitmapFactory.decodeFile(System.getProperty("camera.image"));
        CropDocumentActivity crop = open(CropDocumentActivity.class, null);
        click(crop, R.id.tv_gray);
        // The gray conversion runs off the main thread, and the progress bar going to GONE marks
        // its end.
        waitFor(() -> crop.progressBar.getVisibility() == View.GONE);
        assertTrue(isGray(((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap().getPixel(10, 10)));

        click(crop, R.id.tv_next);
        Intent next = started(crop);

        assertEquals(CurrentFilterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(isGray(AppConstants.documentBitmap.getPixel(10, 10)));
        // The width stays 200, so the grayed bitmap is expected to reach the filters without
        // scaling.
        assertEquals(200, AppConstants.documentBitmap.getWidth());
    }

    @Test
    public void deletingJustAddedPageKeepsItsDocumentAndCancelKeepsAll() {
        AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());
        // A group that already holds one page. shootAndSave then adds the new shot, which is why
        // the count below is 2.
        db.createGroup("Doc_Open", "/x/first.jpg");
        db.addGroupPage("Doc_Open", "first.jpg", "/x/first.jpg");
        GroupDocumentActivity.groupName = "Doc_Open";
        AppConstants.documentType = "GroupItem";
        SavedDocumentActivity saved = open(SavedDocumentActivity.class, shootAndSave());

        click(saved, R.id.tv_delete);
        // Cancel in the delete dialog must leave both pages and keep the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(2, db.getGroupDocuments("Doc_Open").size());
        assertFalse(saved.isFinishing());

        click(saved, R.id.tv_delete);
        // Confirming removes only the page just added. The first page stays, so the document
        // survives.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertEquals(1, db.getGroupDocuments("Doc_Open").size());
        assertEquals("first.jpg", db.getGroupDocuments("Doc_Open").get(0).pageName);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void idCardPreviewAsksBeforeLeaving() {
        // idCardBitmaps is static and outlives earlier tests, so it is cleared before the front
        // and back sides are put in.
        ScannerActivity.idCardBitmaps.clear();
        ScannerActivity.idCardBitmaps.add(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        ScannerActivity.idCardBitmaps.add(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        IDCardPreviewActivity card = open(IDCardPreviewActivity.class, null);

        click(card, R.id.tv_back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // First way out: the dialog's close view dismisses it and the screen stays.
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        click(card, R.id.tv_back);
        press(Dialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(card.isFinishing());

        click(card, R.id.tv_back);
        press(Dialog.BUTTON_POSITIVE);
        assertTrue(card.isFinishing());
        // Leaving through the positive button is expected to store no group at all.
        assertTrue(new AdHelper(card).getGroups("").isEmpty());
    }

    @Test
    public void refusingInTheAskingDialogIsTold() {
        // The camera permission is not granted, so the scanner shows its asking dialog, and its
        // negative button is pressed next.
        startScanner(false);
        press(Dialog.BUTTON_NEGATIVE);

        assertEquals("Camera permission not granted", ShadowToast.getTextOfLatestToast());
    }
}
