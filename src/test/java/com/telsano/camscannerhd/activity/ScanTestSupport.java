/*
 * Shared setup for the scanning tests: before each test it resets the scan fields of AppConstants
 * and writes a fresh camera.image JPEG. Its static helpers build screens the way a user reaches
 * them. writeJpeg makes two-colour JPEGs with an optional EXIF orientation, and startScanner
 * grants or withholds the camera permission before creating ScannerActivity. shootAndSave chains
 * the scanner, crop and filter screens, passing each started intent to the next.
 */
package com.telsano.camscannerhd.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;

import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import common.AppConstants;

/** What the scanning tests share: the camera's JPEG, the screens started as a user reaches them. */
abstract class ScanTestSupport extends ScreenTestSupport {
    @Before
    public void resetScan() throws Exception {
        AppConstants.scanMode = "Document";
        AppConstants.idCardType = "Single";
        AppConstants.documentType = "Group";
        // A 200x100 shot with no orientation tag, so any test that sets no shot of its own gets a
        // red top half and a blue bottom half.
        System.setProperty("camera.image", writeJpeg(200, 100, null).getPath());
    }

    /** A w x h JPEG, red above and blue below, with the given EXIF orientation (or none). */
    static File writeJpeg(int w, int h, String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // Clipping to the lower half makes the second drawColor paint only rows h/2 to h. With
        // h=100, rows 0 to 49 stay red.
        canvas.clipRect(0, h / 2, w, h);
        canvas.drawColor(Color.BLUE);
        File file = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the decoded colours close to the drawn ones, which the red and
            // gray pixel checks rely on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation is added to the finished file and saved in place. A null orientation
        // leaves the JPEG untagged.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file;
    }

    static ScannerActivity startScanner(boolean cameraGranted) {
        if (cameraGranted) {
            // Without the grant the scanner starts with the permission missing, as
            // refusingInTheAskingDialogIsTold needs.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return open(ScannerActivity.class, null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the returned screen already has its views laid
        // out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses a button of the latest AlertDialog (its clicks are delivered through the looper). */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Capture in the current mode, crop, save unfiltered: the intent of the saved screen. */
    static Intent shootAndSave() {
        ScannerActivity scanner = startScanner(true);
        click(scanner, R.id.tv_capture);
        // Each screen is opened with the intent the previous one started. started waits for that
        // intent and removes it from the queue.
        CropDocumentActivity crop = open(CropDocumentActivity.class, started(scanner));
        click(crop, R.id.tv_next);
        CurrentFilterActivity filter = open(CurrentFilterActivity.class, started(crop));
        click(filter, R.id.tv_save);
        // Returns the saved screen's intent rather than the screen, so a caller can set static
        // state such as groupName before opening it.
        return started(filter);
    }
}
