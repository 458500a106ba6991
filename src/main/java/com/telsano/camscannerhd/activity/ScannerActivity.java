/*
 * Drives the camera screen. onCreate wires the capture, crop, back and mode buttons and asks for
 * the camera permission through PermissionDialogFragment when it is missing. onResume opens the
 * camera once the permission is granted, and onPause closes it through CloseScannerRunnable. The
 * chosen mode lives in AppConstants.scanMode and the ID-card kind in AppConstants.idCardType, and
 * showMode reads both to highlight the buttons and show the side label. For a two-sided card, each
 * side is cropped on a worker thread and stored in the static idCardBitmaps; the second side moves
 * on to the preview.
 */
package com.telsano.camscannerhd.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.otaliastudios.cameraview.CameraView;
import com.telsano.camscannerhd.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.listeners.CancelAndFinishListener;
import app.ui.listeners.CloseScannerRunnable;
import app.ui.listeners.DialogNoteSaveListener;
import app.ui.listeners.MultiActionRunnable;
import app.ui.listeners.ResetScanListener;
import app.ui.listeners.ScannerCancelListener;
import app.ui.listeners.ScannerDialogCancelListener;
import app.ui.listeners.ScannerOutOfMemoryRunnable;
import app.ui.listeners.ScannerSingleModeListener;
import app.ui.listeners.StringSetSaveRunnable;
import common.AppConstants;
import common.ImageUtils;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * The camera: each shot goes to PictureSaveCallback, which acts on AppConstants.scanMode. A two-sided ID
 * card is cropped side by side here before IDCardPreviewActivity.
 */
public class ScannerActivity extends BaseActivity {
    public static final int CAMERA_REQUEST = 1;
    /**
     * Mode names and their button ids pair up by index, so both arrays must keep the same order
     * and length.
     */
    private static final String[] MODES = {"Document", "ID Card", "Book", "Photo"};
    private static final int[] MODE_IDS = {R.id.tv_mode_document, R.id.tv_mode_id_card, R.id.tv_mode_book, R.id.tv_mode_photo};

    public static int[] scanData;
    // [0] front side, [1] back side
    public static final ArrayList<Bitmap> idCardBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> bookPageBitmaps = new ArrayList<>();
    /**
     * BookSplitTask appends the split pages here after whatever the list already holds, and the
     * first entry becomes resultBitmap.
     */
    public final ArrayList<Bitmap> bookResultBitmaps = new ArrayList<>();

    public CameraView camera;
    public View cameraLayout, captureLayout, cropLayout, modeView;
    public TextView sideLabel;
    public CropImageView cropImageView;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public boolean frontSideCaptured;
    public Bitmap originalBitmap, resultBitmap;
    public File savedImage;
    public Uri sourceUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        camera = findViewById(R.id.camera);
        cameraLayout = findViewById(R.id.fl_camera_layout);
        captureLayout = findViewById(R.id.ll_capture_layout);
        cropLayout = findViewById(R.id.ll_crop_layout);
        modeView = findViewById(R.id.ll_mode);
        sideLabel = findViewById(R.id.tv_side_label);
        cropImageView = findViewById(R.id.crop_image_view);
        previewImage = findViewById(R.id.iv_preview);
        progressBar = findViewById(R.id.progress_bar);
        // With the list cleared, back before any side is captured leaves at once instead of asking
        // to restart.
        idCardBitmaps.clear();
        camera.addCameraListener(new PictureSaveCallback(this));
        findViewById(R.id.tv_capture).setOnClickListener(v -> camera.takePicture());
        findViewById(R.id.tv_crop_done).setOnClickListener(v -> cropSide());
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        for (int i = 0; i < MODES.length; i++) {
            // A fresh, effectively final local on each pass lets each button's lambda capture its
            // own mode.
            String mode = MODES[i];
            findViewById(MODE_IDS[i]).setOnClickListener(v -> selectMode(mode));
        }
        showMode();
        // Without the permission the camera is not opened; the fragment asks for it, and
        // onRequestPermissionsResult opens the camera once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Bundle args = new Bundle();
            args.putStringArray("permissions", new String[]{Manifest.permission.CAMERA});
            args.putInt("request_code", CAMERA_REQUEST);
            args.putInt("not_granted_message", R.string.scanner_permission_denied);
            PermissionDialogFragment fragment = new PermissionDialogFragment();
            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), "permission");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, since the permission can change while the screen is in
        // the background.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera.open();
        }
    }

    @Override
    protected void onPause() {
        // onPause already runs on the main thread, so the CloseScannerRunnable built with this
        // activity runs at once, before super.onPause.
        runOnUiThread(new CloseScannerRunnable(this));
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which is the camera permission, the only one requested
        // here. An empty result, as from a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            camera.open();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.scanner_permission_denied)
                    .setPositiveButton(R.string.scanner_close, new CancelAndFinishListener(this))
                    .setNegativeButton(R.string.scanner_cancel, ScannerDialogCancelListener.INSTANCE)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // With no ID-card side captured, back leaves normally; otherwise the user is asked whether
        // to restart the scan.
        if (idCardBitmaps.isEmpty()) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.scanner_restart_message)
                .setPositiveButton(R.string.scanner_restart, new ResetScanListener(this, AppConstants.scanMode))
                .setNegativeButton(R.string.scanner_cancel, ScannerCancelListener.INSTANCE)
                .show();
    }

    private void selectMode(String mode) {
        // Stored before the dialog opens, so showMode highlights the new button at once.
        AppConstants.scanMode = mode;
        showMode();
        if (mode.equals("ID Card")) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_id_card_type);
            dialog.findViewById(R.id.tv_single).setOnClickListener(new ScannerSingleModeListener(this, dialog));
            dialog.findViewById(R.id.tv_double).setOnClickListener(v -> {
                // Choosing two sides hides the mode row, and the dismiss listener then refreshes
                // the side label.
                AppConstants.idCardType = "Double";
                modeView.setVisibility(View.GONE);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tv_close).setOnClickListener(new DialogNoteSaveListener(dialog, 2));
            // However the dialog closes, whether by single, double or close, it ends in showMode,
            // so the side label follows the new idCardType.
            dialog.setOnDismissListener(d -> showMode());
            dialog.show();
        }
    }

    private void showMode() {
        for (int i = 0; i < MODES.length; i++) {
            findViewById(MODE_IDS[i]).setSelected(MODES[i].equals(AppConstants.scanMode));
        }
        // The label shows only for "ID Card" with idCardType "Double"; idCardType must not be null
        // when this runs.
        boolean twoSides = AppConstants.scanMode.equals("ID Card") && AppConstants.idCardType.equals("Double");
        sideLabel.setVisibility(twoSides ? View.VISIBLE : View.GONE);
    }

    /** Back to the camera for the front side of a new two-sided scan. */
    public void restartScan() {
        cameraLayout.setVisibility(View.VISIBLE);
        // Clears the last preview, so the new scan starts without the old side's image.
        previewImage.setImageDrawable(null);
        showMode();
    }

    /** Crops the ID-card side in the crop view, shows it, then asks for the back side or opens the preview. */
    private void cropSide() {
        // Nothing happens unless the crop library reports that the current selection can be
        // cropped.
        if (!cropImageView.canRightCrop()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Keeps the uncropped side from AppConstants.idCardBitmap next to the cropped result.
        originalBitmap = AppConstants.idCardBitmap;
        new Thread(() -> {
            try {
                // Cropping runs off the main thread, and the result goes into a field that the
                // main-thread runnables read.
                resultBitmap = cropImageView.crop();
                runOnUiThread(new StringSetSaveRunnable(this, 0));
            } catch (OutOfMemoryError e) {
                runOnUiThread(new ScannerOutOfMemoryRunnable(this, e));
            }
            // Runs after either branch, so the screen moves on to the next side even after an
            // out-of-memory error.
            runOnUiThread(this::nextSide);
        }).start();
    }

    private void nextSide() {
        // The last entry is the side just shot, and its cropped version replaces it; a side must
        // therefore already be in the list before cropSide runs.
        idCardBitmaps.set(idCardBitmaps.size() - 1, resultBitmap);
        cropLayout.setVisibility(View.GONE);
        // One side means the back is still missing, so the camera returns; with two sides the
        // preview opens and this screen closes.
        if (idCardBitmaps.size() < 2) {
            cameraLayout.setVisibility(View.VISIBLE);
            captureLayout.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(this, IDCardPreviewActivity.class));
            finish();
        }
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void onImageLoadFailed() {
        hideProgress();
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // The filter flag set to true smooths the image while scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The clockwise rotation in degrees that the file's EXIF orientation asks for. */
    public int getImageRotation(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL, and flipped or transposed values also
            // fall through to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file also counts as unrotated.
            return 0;
        }
    }

    public File getOutputFile() {
        return savedImage;
    }

    /** Shows the ad of adPosition, then the crop screen with the photo of sourceUri. */
    public void startCrop(String adPosition) {
        // getPath treats sourceUri as a file path, and the decoded photo is left in
        // AppConstants.documentBitmap before the crop screen opens.
        AppConstants.documentBitmap = ImageUtils.loadBitmap(sourceUri.getPath());
        AppConstants.targetActivity = "CropDocumentActivity";
        openScreen(adPosition);
        // Finishing here means back from the crop screen does not return to the camera.
        finish();
    }

    /** Saves the pages of a book shot as pages and opens their document. */
    public class BookSplitTask extends AsyncTask<Bitmap, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Bitmap... spread) {
            // The split pages are appended after whatever bookResultBitmaps already holds, and the
            // whole list is saved.
            bookResultBitmaps.addAll(bookPageBitmaps);
            CurrentFilterActivity.savePages(ScannerActivity.this, bookResultBitmaps);
            // At least one page must have been gathered, or get(0) throws.
            resultBitmap = bookResultBitmaps.get(0);
            // View work cannot run in doInBackground, so MultiActionRunnable is posted to the main
            // thread.
            runOnUiThread(new MultiActionRunnable(ScannerActivity.this, 2));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // GroupDocumentActivity.groupName is read only after saving, on the main thread.
            startActivity(new Intent(ScannerActivity.this, GroupDocumentActivity.class)
                    .putExtra("current_group", GroupDocumentActivity.groupName)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    /** Asks for the permissions in its arguments, or tells that they were not granted. */
    public static class PermissionDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The arguments carry the permissions, request_code and not_granted_message set in
            // ScannerActivity.onCreate, and both button listeners get them together with this
            // fragment.
            Bundle args = getArguments();
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.scanner_permission_rationale)
                    .setPositiveButton(android.R.string.ok, new PermissionRequestListener(this, args))
                    .setNegativeButton(android.R.string.cancel, new PermissionDeniedListener(this, args))
                    .create();
        }
    }
}
