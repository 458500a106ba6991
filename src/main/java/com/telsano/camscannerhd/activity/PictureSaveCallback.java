/*
 * Receives each picture the camera view captures and routes it by the scan mode shared in
 * AppConstants. In every branch the JPEG bytes are first written to a new file in the app's
 * external pictures folder, then decoded, scaled to half size and rotated by the angle
 * ScannerActivity reads for that file. Document and single ID card results go to
 * CropDocumentActivity, double ID cards are cropped in place over two captures, book spreads are
 * split in two and handed to BookSplitTask, and photos are saved and passed to startCrop. A write
 * failure is only logged.
 */
package com.telsano.camscannerhd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import common.AppConstants;
import common.ImageUtils;
import ib.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PictureSaveCallback extends CameraListener {
    /**
     * The activity whose views, bitmap lists and frontSideCaptured flag the callback changes; it
     * is also the context for the files and the toast.
     */
    public final ScannerActivity activity;


    @Override
    public void onPictureTaken(PictureResult result) {


        byte[] res = result.getData();
        Log.e("ScannerActivity", "onPictureTaken " + res.length);
        Toast.makeText(activity, "Picture Taken", Toast.LENGTH_SHORT).show();
        Bitmap bitmap;
        File file;


        // A single-sided ID card is handled like a document
        if (AppConstants.scanMode.equals("Document")
                || (AppConstants.scanMode.equals("ID Card")
                && AppConstants.idCardType.equals("Single"))) {
            // Each capture gets its own file, named by c_2.a with a .jpg suffix, in the
            // app-specific pictures folder.
            file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    c_2.a(new StringBuilder(), ".jpg"));
            try {
                // The bytes are written before decoding because getImageRotation works from the
                // saved file's path, not from the bitmap.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(res);
                }

                bitmap = BitmapFactory.decodeByteArray(res, 0, res.length);


                // Halving both sides quarters the pixel count, so a 4000x3000 capture becomes
                // 2000x1500; integer division drops odd remainders.
                Bitmap bitmap1 = activity.resizeBitmap(
                        bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

                int angle = activity.getImageRotation(file.getPath());

                // The matrix applies the file's rotation, so at 90 degrees the 2000x1500 bitmap
                // comes out as 1500x2000, and the filter flag smooths the result.
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                bitmap1 = Bitmap.createBitmap(
                        bitmap1, 0, 0,
                        bitmap1.getWidth(),
                        bitmap1.getHeight(),
                        matrix, true);
                // The result is passed on through a shared static field, because the intent below
                // carries no extras.
                AppConstants.documentBitmap = bitmap1;

                activity.captureLayout.setVisibility(View.GONE);

                activity.startActivity(new Intent(activity, CropDocumentActivity.class));
                // Finishing the scanner removes it from the back stack, so pressing back from
                // cropping does not return to the camera.
                activity.finish();

            }
            catch (IOException e) {
                // When the write fails, the rest of the try block is skipped, so nothing is
                // decoded and no screen changes.
                Log.w("ScannerActivity", "Cannot write to " + file, e);
            }
        } else if (AppConstants.scanMode.equals("ID Card")
                && AppConstants.idCardType
                .equals("Double")) {
            final File file1, file2;
            // The first capture is the front side, the second one the back side
            if (!activity.frontSideCaptured) {
                file1 = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        c_2.a(new StringBuilder(), ".jpg"));
                try {
                    try (FileOutputStream stream = new FileOutputStream(file1)) {
                        stream.write(res);
                    }

                    bitmap = BitmapFactory.decodeByteArray(res, 0, res.length);
                    Bitmap bitmap1 = activity.resizeBitmap(
                            bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    int angle = activity.getImageRotation(file1.getPath());

                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle);

                    bitmap1 = Bitmap.createBitmap(
                            bitmap1, 0, 0,
                            bitmap1.getWidth(),
                            bitmap1.getHeight(),
                            matrix, true);
                    AppConstants.idCardBitmap = bitmap1;

                    // The front side is inserted at index 0 so it comes before the back side,
                    // which is later added at index 1.
                    activity.idCardBitmaps.add(0, AppConstants.idCardBitmap);

                    Log.e("ScannerActivity", "onPictureTaken: " + activity.idCardBitmaps.size());

                    // The camera and capture controls are hidden and the in-place crop view is
                    // shown with this bitmap.
                    activity.cameraLayout.setVisibility(View.GONE);
                    activity.captureLayout.setVisibility(View.GONE);

                    activity.cropLayout.setVisibility(View.VISIBLE);
                    // Setting the flag sends the next capture to the back-side branch, and the
                    // label tells the user which side comes next.
                    activity.frontSideCaptured = true;
                    activity.sideLabel.setText("Back Side");
                    activity.cropImageView.setImageToCrop(AppConstants.idCardBitmap);
                    return;
                }
                catch (IOException e) {
                    Log.w("ScannerActivity", "Cannot write to " + file1, e);
                }
            } else {
                file2 = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        c_2.a(new StringBuilder(), ".jpg"));
                try {
                    try (FileOutputStream stream = new FileOutputStream(file2)) {
                        stream.write(res);
                    }
                    bitmap = BitmapFactory.decodeByteArray(res, 0, res.length);
                    Bitmap bitmap1 = activity.resizeBitmap(
                            bitmap,
                            bitmap.getWidth() / 2, bitmap.getHeight() / 2);


                    int angle = activity.getImageRotation(file2.getPath());

                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle);

                    bitmap1 = Bitmap.createBitmap(
                            bitmap1, 0, 0,
                            bitmap1.getWidth(),
                            bitmap1.getHeight(),
                            matrix, true);
                    AppConstants.idCardBitmap = bitmap1;

                    // Index 1 is valid only when the list already holds an element, which the
                    // front-side capture puts there; on an empty list add throws
                    // IndexOutOfBoundsException.
                    activity.idCardBitmaps.add(1, AppConstants.idCardBitmap);

                    Log.e("ScannerActivity", "onPictureTaken: " + activity.idCardBitmaps.size());

                    activity.cameraLayout.setVisibility(View.GONE);
                    activity.captureLayout.setVisibility(View.GONE);

                    activity.cropLayout.setVisibility(View.VISIBLE);

                    // The flag stays true, so any further capture also takes this back-side
                    // branch.
                    activity.cropImageView.setImageToCrop(AppConstants.idCardBitmap);
                }
                catch (IOException e) {
                    Log.w("ScannerActivity", "Cannot write to " + file2, e);
                }
            }
        } else if (AppConstants.scanMode.equals("Book")) {
            file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    c_2.a(new StringBuilder(), ".jpg"));
            try {
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(res);
                }

                bitmap = BitmapFactory.decodeByteArray(res, 0, res.length);
                Bitmap bitmap1 = activity.resizeBitmap(
                        bitmap,
                        bitmap.getWidth() / 2,
                        bitmap.getHeight() / 2);

                int imageAngle = activity.getImageRotation(file.getPath());

                Matrix matrix = new Matrix();
                matrix.postRotate(imageAngle);
                bitmap1 = Bitmap.createBitmap(
                        bitmap1, 0, 0,
                        bitmap1.getWidth(),
                        bitmap1.getHeight(),
                        matrix, true);
                // The rotated spread is kept in AppConstants.bookBitmap, and both page lists are
                // cleared so pages from an earlier capture are not mixed in.
                AppConstants.bookBitmap = bitmap1;
                activity.bookPageBitmaps.clear();
                activity.bookResultBitmaps.clear();

                // Split the captured spread into its upper and lower half
                Bitmap firstPageBitmap =
                        Bitmap.createBitmap(
                                AppConstants.bookBitmap, 0, 0, AppConstants.bookBitmap.getWidth(),
                                AppConstants.bookBitmap.getHeight() / 2);

                // Both halves use height / 2 as their size, so for a height of 1501 the halves
                // cover rows 0-749 and 750-1499 and the last row falls in neither.
                Bitmap secondPageBitmap =
                        Bitmap.createBitmap(
                                AppConstants.bookBitmap,
                                0,
                                AppConstants.bookBitmap.getHeight() / 2,
                                AppConstants.bookBitmap.getWidth(),
                                AppConstants.bookBitmap.getHeight() / 2);

                // The upper half is added first, so index 0 holds the first page.
                activity.bookPageBitmaps.add(firstPageBitmap);
                activity.bookPageBitmaps.add(secondPageBitmap);

                // BookSplitTask receives the full spread, not the two halves just stored.
                activity.new BookSplitTask().execute(new Bitmap[] {AppConstants.bookBitmap});

            }
            catch (IOException e) {
                Log.w("ScannerActivity", "Cannot write to " + file, e);
            }
        } else if (AppConstants.scanMode.equals("Photo")) {
            final File file1 = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    c_2.a(new StringBuilder(), ".jpg"));
            try {
                try (FileOutputStream stream = new FileOutputStream(file1)) {
                    stream.write(res);
                }
                bitmap = BitmapFactory.decodeByteArray(res, 0, res.length);
                Bitmap bitmap1 = activity.resizeBitmap(
                        bitmap,
                        bitmap.getWidth() / 2, bitmap.getHeight() / 2);


                int angle = activity.getImageRotation(file1.getPath());

                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                bitmap1 = Bitmap.createBitmap(
                        bitmap1, 0, 0,
                        bitmap1.getWidth(),
                        bitmap1.getHeight(),
                        matrix, true);
                // The rotated photo is saved through ImageUtils.saveBitmap and the result is kept
                // in savedImage; the crop source below comes from getOutputFile, not from the file
                // just written.
                activity.savedImage = ImageUtils.saveBitmap(activity.getApplicationContext(), bitmap1);


                activity.sourceUri = Uri.fromFile(activity.getOutputFile());


                activity.captureLayout.setVisibility(View.GONE);

                // cropSource is set before startCrop, so any code that reads it during the crop
                // sees this value.
                AppConstants.cropSource ="UcropActivity";
                activity.startCrop("in_scanner");

            }
            catch (IOException e) {
                Log.w("ScannerActivity", "Cannot write to " + file1, e);

            }
        }
    }

    public PictureSaveCallback(ScannerActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
