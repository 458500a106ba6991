/*
 * Runnable with two jobs chosen by kind. Kind 0 is the out-of-memory fallback that
 * MultiActionRunnable posts for the crop screen. Any other kind runs the l6 recognizer on a bitmap
 * and groups the returned items by their E and then F values into TextBlock objects. The result
 * goes to TextBlocksDisplayTask on the UI thread. If the recognizer's b() is null at the start,
 * only a log line is written and nothing is posted.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.vision.text.TextBlock;
import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.CropDocumentActivity;
import com.telsano.camscannerhd.activity.ImageToTextActivity;

import java.util.Objects;

import l6.a5_2;
import l6.z4_2;
import tasks.TextBlocksDisplayTask;

public final class TextRecognitionRunnable implements Runnable {
    public final BaseActivity activity;
    public final Object payload;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Falls back to the original bitmap after running out of memory
                CropDocumentActivity cropActivity = (CropDocumentActivity) activity;
                Throwable error = (OutOfMemoryError) payload;
                // Both fields now point at the same original bitmap, so the crop view shows the
                // unfiltered image.
                Bitmap bitmap = cropActivity.filteredBitmap = cropActivity.originalBitmap;
                cropActivity.cropImageView.setImageBitmap(bitmap);
                error.printStackTrace();
                cropActivity.dismissProgress();
            }
            default -> {
                // Runs text recognition on the bitmap and groups the results into blocks
                ImageToTextActivity textActivity = (ImageToTextActivity) activity;
                Bitmap bitmap = (Bitmap) payload;
                Context applicationContext = textActivity.getApplicationContext();
                l6.m_2 settings = new l6.m_2();
                a5_2<l6.d_2> detector = new l6.n_2(applicationContext, settings);
                // With b() null, this branch ends here and the screen receives no blocks.
                if (!(detector.b() != null)) {
                    Log.e("ImageToTextActivity", "Detector dependencies not loaded yet");
                } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    l6.j_2 frame = new l6.j_2(new Rect());
                    z4_2 options = new z4_2();
                    // a and b carry the bitmap size and e a rotation index; the other fields are
                    // zeroed.
                    options.a = width;
                    options.b = height;
                    options.e = 0;
                    options.c = 0;
                    options.d = 0L;
                    int width1 = bitmap.getWidth();
                    int height1 = bitmap.getHeight();
                    if (options.e != 0) {
                        Matrix matrix = new Matrix();
                        int rotation = options.e;
                        int degrees;
                        // Index 0, 1, 2 and 3 map to 0, 90, 180 and 270 degrees; any other value
                        // throws IllegalArgumentException.
                        if (rotation != 0) {
                            if (rotation != 1) {
                                if (rotation != 2) {
                                    if (rotation != 3) {
                                        throw new IllegalArgumentException("Unsupported rotation degree.");
                                    }
                                    degrees = 270;
                                } else {
                                    degrees = 180;
                                }
                            } else {
                                degrees = 90;
                            }
                        } else {
                            degrees = 0;
                        }
                        matrix.postRotate(degrees);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width1, height1, matrix, false);
                    }
                    int rotation = options.e;
                    // For a quarter turn the reported size swaps: a 100x50 bitmap with index 1 or
                    // 3 gives a=50 and b=100.
                    if (rotation == 1 || rotation == 3) {
                        options.a = height1;
                        options.b = width1;
                    }
                    // A non-empty frame rectangle is remapped into the turned coordinates, using
                    // the unturned width and height.
                    if (!frame.a.isEmpty()) {
                        Rect rect = frame.a;
                        int rotation1 = options.e;
                        if (rotation1 != 1) {
                            if (rotation1 != 2) {
                                if (rotation1 == 3) {
                                    // Index 3 example: rect (10,5,30,15) in a 100x50 bitmap
                                    // becomes (5,70,15,90).
                                    rect = new Rect(rect.top, width - rect.right, rect.bottom, width - rect.left);
                                }
                            } else {
                                // Index 2 example: rect (10,5,30,15) in a 100x50 bitmap becomes
                                // (70,35,90,45).
                                rect = new Rect(width - rect.right, height - rect.bottom, width - rect.left, height - rect.top);
                            }
                        } else {
                            // Index 1 example: rect (10,5,30,15) in a 100x50 bitmap becomes
                            // (35,10,45,30).
                            rect = new Rect(height - rect.bottom, rect.left, height - rect.top, rect.right);
                        }
                        frame.a.set(rect);
                    }
                    // The recognizer receives index 0 together with the bitmap and rectangle
                    // already turned.
                    options.e = 0;
                    l6.h_2[] blocks;
                    // b() is checked again; a null here or a RemoteException gives an empty array,
                    // and that empty result is still posted.
                    if (detector.b() != null) {
                        try {
                            ObjectWrapper<Bitmap> wrapper = new ObjectWrapper<>(bitmap);
                            l6.d_2 recognizer = detector.b();
                            Objects.requireNonNull(recognizer, "null reference");
                            blocks = recognizer.N1(wrapper, options, frame);
                        } catch (RemoteException exception) {
                            Log.e("TextNativeHandle", "Error calling native text recognizer", exception);
                            blocks = new l6.h_2[0];
                        }
                    } else {
                        blocks = new l6.h_2[0];
                    }
                    SparseArray array = new SparseArray<>();
                    int length = blocks.length;
                    for (int blockIndex = 0; blockIndex < length; blockIndex++) {
                        l6.h_2 block = blocks[blockIndex];
                        // Items are grouped by E first and then keyed by F within the group; a
                        // repeated F in one group is replaced by the later item, because
                        // SparseArray.append falls back to put for keys not above the last one.
                        SparseArray array1 = (SparseArray) array.get(block.E);
                        if (array1 == null) {
                            array1 = new SparseArray<>();
                            array.append(block.E, array1);
                        }
                        array1.append(block.F, block);
                    }
                    // Sized to the number of E groups.
                    SparseArray array1 = new SparseArray<>(array.size());
                    // Each inner group becomes one TextBlock, keyed by its E value in ascending
                    // order.
                    for (int lineIndex = 0; lineIndex < array.size(); lineIndex++) {
                        array1.append(array.keyAt(lineIndex), new TextBlock((SparseArray) array.valueAt(lineIndex)));
                    }
                    // The display task, kind 1, receives the blocks keyed by E.
                    textActivity.runOnUiThread(new TextBlocksDisplayTask(textActivity, array1, 1));
                }
            }
        }
    }

    public TextRecognitionRunnable(BaseActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }
}
