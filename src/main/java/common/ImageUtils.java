/*
 * Stores page images as JPEG files in a pages folder under the app's internal files directory.
 * saveBitmap names each file from System.nanoTime so that repeated saves get distinct names, then
 * hands off to writeBitmap, which compresses at quality 95 and rethrows an IOException as an
 * IllegalStateException. loadBitmap decodes a stored path back into a bitmap.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Page images on disk: each page is a JPEG in the app's pages folder.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static File pagesDir(Context context) {
        File dir = new File(context.getFilesDir(), "pages");
        // mkdirs returns false when the folder already exists; the result is ignored, so every
        // call returns the same folder.
        dir.mkdirs();
        return dir;
    }

    /** Writes bitmap as a new JPEG in the pages folder and returns the file. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(pagesDir(context), "page_" + System.nanoTime() + ".jpg");
        writeBitmap(bitmap, file);
        return file;
    }

    /** Writes bitmap over file as a JPEG. */
    public static void writeBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public static Bitmap loadBitmap(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers get null rather than an exception.
        return BitmapFactory.decodeFile(path);
    }
}
