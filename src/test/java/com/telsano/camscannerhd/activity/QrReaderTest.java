/*
 * Feeds synthetic camera frames to the QR reader through the shadow camera's preview callback. It
 * checks the result dialog, the clipboard copy, the preview restart, format filtering and camera
 * release. openReader waits until the reader's camera holder exists and keeps its camera, whose
 * shadow both injects frames and reports preview and release state.
 */
package com.telsano.camscannerhd.activity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.hardware.Camera;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scanner.QrScannerView;

@RunWith(RobolectricTestRunner.class)
public class QrReaderTest extends ScreenTestSupport {
    private static final int W = 640, H = 480;
    private ActivityController<QRReaderActivity> controller;
    private QRReaderActivity activity;
    private Camera camera;

    @Before
    public void openReader() {
        controller = Robolectric.buildActivity(QRReaderActivity.class).setup();
        activity = controller.get();
        // The camera holder appears only after setup, so the test waits before reading its camera.
        waitFor(() -> activity.scanner.cameraHolder != null);
        camera = activity.scanner.cameraHolder.camera;
    }

    /** An NV21 preview frame of the camera's size (640x480) showing a QR code of text, or nothing. */
    static byte[] frame(String text) throws Exception {
        // NV21 holds a full luma plane followed by half as many interleaved chroma bytes: 640 x
        // 480 = 307200 luma plus 153600 chroma, 460800 bytes in all.
        byte[] nv21 = new byte[W * H * 3 / 2];
        // 128 is neutral chroma, so the frame carries no color; the next fill makes the whole luma
        // plane white.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, W * H, (byte) 255);
        if (text != null) {
            // Encoding at the full frame size gives a 640x480 matrix, so x and y index the luma
            // plane directly, and dark modules become luma 0.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, W, H);
            for (int y = 0; y < H; y++) {
                for (int x = 0; x < W; x++) {
                    if (code.get(x, y)) {
                        nv21[y * W + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private void show(String text) throws Exception {
        // Delivers the frame to the callback the reader registered; idle then lets any result it
        // posts be shown.
        shadowOf(camera).invokePreviewCallback(frame(text));
        idle();
    }

    @Test
    public void scannedCodeIsShownCopiedAndScanningGoesOn() throws Exception {
        show("Hello QR 42");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello QR 42", ((TextView) dialog.findViewById(R.id.tv_qr_result)).getText().toString());
        // A found code stops the preview while the dialog is open.
        assertFalse(shadowOf(camera).isPreviewing());

        dialog.findViewById(R.id.tv_copy).performClick();
        idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Hello QR 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        // Copy dismisses the dialog and restarts the preview, which is why the second code below
        // is read.
        assertTrue(shadowOf(camera).isPreviewing());

        show("second code");
        assertEquals("second code", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_result)).getText().toString());
    }

    @Test
    public void frameWithoutCodeOrOfUnselectedFormatKeepsScanning() throws Exception {
        show(null);
        // Limits decoding to EAN_13's index in QrScannerView.FORMATS, held in a mutable ArrayList,
        // then applies it.
        activity.selectedFormats = new ArrayList<>(List.of(QrScannerView.FORMATS.indexOf(BarcodeFormat.EAN_13)));
        activity.applyFormats();
        show("Hello QR 42");
        // Neither the blank frame nor the QR code under an EAN-13-only filter showed a dialog, and
        // the preview kept running.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void backFinishesAndDestroyReleasesTheCamera() {
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity after the back tap releases the camera and clears both the
        // holder and the handler thread.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(activity.scanner.cameraHolder);
        assertNull(activity.scanner.handlerThread);
    }
}
