/*
 * Reads barcodes from the camera and shows the decoded text. onCreate adds a QrScannerView to the
 * fl_camera container. Each onResume gives that view this activity as result handler, the camera
 * id and the chosen formats. handleResult receives each decoded Result, keeps its text and shows
 * it in a dialog with a native ad and a copy button. onDestroy treats the view as a
 * ScannerController and releases its camera session, camera and handler thread.
 */
package com.telsano.camscannerhd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.zxing.Result;
import com.telsano.camscannerhd.R;

import scanner.CameraSession;
import scanner.QrScannerView;
import scanner.ScannerController;

import java.util.ArrayList;

import app.ui.listeners.CopyQrClickListener;
import app.ui.listeners.NoteHeadingOrBackListener;

public class QRReaderActivity extends BaseActivity implements QrScannerView.ResultHandler {
    public static final int DEFAULT_MODE;
    public String currentDocName;
    /**
     * Passed unchanged to setCameraId on every resume.
     */
    public int cameraId = -1;
    public ViewGroup cameraContainer;
    /**
     * Holds indexes into QrScannerView.FORMATS, not the formats themselves.
     */
    public ArrayList<Integer> selectedFormats;
    public QrScannerView scanner;

    static {
        DEFAULT_MODE = 0;
    }

    // Releases the camera and stops the camera thread.
    @Override
    public final void onDestroy() {
        // The session is stopped and unlinked from its callback and camera holder before the
        // camera is released. The holder is then nulled, so a repeat run skips this block.
        ScannerController scannerController = this.scanner;
        if (scannerController.cameraHolder != null) {
            scannerController.session.stop();
            CameraSession cameraSession = scannerController.session;
            cameraSession.callback = null;
            cameraSession.cameraHolder = null;
            scannerController.cameraHolder.camera.release();
            scannerController.cameraHolder = null;
        }
        // The thread is quit after the camera is freed. Nulling the field stops a second quit.
        HandlerThread handlerThread = scannerController.handlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
            scannerController.handlerThread = null;
        }
        super.onDestroy();
    }

    /**
     * Turns the index list into format objects and hands them to the scanner. A null or empty
     * selection is first replaced by every index. For a FORMATS list of three entries it becomes
     * [0, 1, 2], so no selection means all formats.
     */
    public final void applyFormats() {
        ArrayList formats = new ArrayList<>();
        if (this.selectedFormats == null || this.selectedFormats.isEmpty()) {
            int i;
            this.selectedFormats = new ArrayList<>();
            for (i = 0; i < QrScannerView.FORMATS.size(); i++) {
                this.selectedFormats.add(i);
            }
        }
        for (Integer num : this.selectedFormats) {
            formats.add(QrScannerView.FORMATS.get(num));
        }
        // The list is still built when no scanner exists, but it is then dropped.
        if (this.scanner != null) {
            this.scanner.setFormats(formats);
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView( R.layout.activity_qrreader);
        this.cameraContainer = findViewById(R.id.fl_camera);
        this.scanner = new QrScannerView(this);
        this.cameraContainer.addView(this.scanner);
        findViewById(R.id.iv_back).setOnClickListener(new NoteHeadingOrBackListener(this, 1));
    }

    @Override
    public final void onResume() {
        // Rebuilds and re-attaches the view if the field is null.
        if (this.scanner == null) {
            this.scanner = new QrScannerView(this);
            this.cameraContainer.addView(this.scanner);
        }
        // The handler, camera id and formats are all set before super.onResume runs.
        this.scanner.setResultHandler(this);
        this.scanner.setCameraId(this.cameraId);
        applyFormats();
        super.onResume();
    }

    /** Shows the decoded text in the result dialog; its copy button copies it and scans again. */
    @Override
    public final void handleResult(Result result) {
        // The decoded text replaces currentDocName. The dialog shows it, and the copy listener,
        // which holds the activity, can read it.
        this.currentDocName = result.getText();
        Dialog dialog = new Dialog(this, R.style.ThemeWithRoundShape);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qr_result);
        showNativeAd("nt_qr_reader", dialog.findViewById(R.id.admob_native_container));
        // Back presses and outside taps do not dismiss the dialog. The dialog itself is handed to
        // the copy listener.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_qr_result)).setText(this.currentDocName);
        dialog.findViewById(R.id.tv_copy).setOnClickListener(new CopyQrClickListener(this, dialog, 1));
        dialog.show();
    }
}
