/*
 * Builds PDF files with the com.lowagie library, from either in-memory bitmaps or JPEG files on
 * disk. Both entry points first reduce their input to a list of JPEG byte arrays, then share
 * write, which sizes each PDF page to its image so that the image fills the page with no margin. A
 * non-empty password turns on 128-bit standard encryption with only printing allowed. Every
 * failure is rethrown as an IllegalStateException.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes PDF files: one page per image, optionally opened only with a user password. The files go to
 * the app's documents folder under the name the user typed.
 */
public final class PdfWriter {
    private PdfWriter() {
    }

    public static File documentsDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        return dir;
    }

    /** A PDF of the given bitmaps. password may be null or empty for an unprotected file. */
    public static File writeBitmaps(Context context, List<Bitmap> pages, String name, String password) {
        List<byte[]> jpegs = new ArrayList<>();
        for (Bitmap page : pages) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each bitmap is re-encoded at JPEG quality 90 before it reaches write, so a page made
            // from a bitmap is lossy even if the source was not.
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpegs.add(out.toByteArray());
        }
        return write(context, jpegs, name, password);
    }

    /** A PDF of the given JPEG files. password may be null or empty for an unprotected file. */
    public static File writeImages(Context context, List<String> imagePaths, String name, String password) {
        List<byte[]> jpegs = new ArrayList<>();
        try {
            for (String path : imagePaths) {
                jpegs.add(Files.readAllBytes(new File(path).toPath()));
            }
        } catch (IOException e) {
            // One unreadable path aborts the whole export before any PDF file is opened.
            throw new IllegalStateException(e);
        }
        return write(context, jpegs, name, password);
    }

    private static File write(Context context, List<byte[]> jpegs, String name, String password) {
        // FileOutputStream truncates an existing file, so a second export under the same name
        // replaces the first.
        File file = new File(documentsDir(context), name + ".pdf");
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(file)) {
            com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, out);
            if (password != null && !password.isEmpty()) {
                // The password bytes come from the platform default charset, and the same bytes
                // must be typed to open the file.
                writer.setEncryption(password.getBytes(), null, com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING,
                        com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128);
            }
            for (byte[] jpeg : jpegs) {
                Image image = Image.getInstance(jpeg);
                // Page size and margins are set before open or newPage because they apply to the
                // next page started; for example, a 1000 by 1400 image gives a 1000 by 1400 point
                // page.
                document.setPageSize(new Rectangle(image.getWidth(), image.getHeight()));
                document.setMargins(0, 0, 0, 0);
                // The first image opens the document and every later image starts a new page,
                // giving one page per image in list order.
                if (document.isOpen()) {
                    document.newPage();
                } else {
                    document.open();
                }
                // Position 0,0 is the page's bottom-left corner, so an image of the page's own
                // size covers it exactly.
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return file;
    }
}
