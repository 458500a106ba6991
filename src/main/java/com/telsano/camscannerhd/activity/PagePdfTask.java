/*
 * Runs PdfWriter.writeBitmaps on a background thread with the bitmaps, file name and password
 * given to the constructor. It then shows a toast with the returned file's path on the main
 * thread. The strings passed to execute are not read.
 */
package com.telsano.camscannerhd.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telsano.camscannerhd.R;

import java.io.File;
import java.util.ArrayList;

import common.PdfWriter;

/** Writes the given page images as a PDF (with an optional password) and tells where it went. */
public class PagePdfTask extends AsyncTask<String, Void, File> {
    private final Activity activity;
    private final ArrayList<Bitmap> bitmaps;
    private final String password;
    private final String fileName;

    public PagePdfTask(Activity activity, ArrayList<Bitmap> bitmaps, String password, String fileName) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.password = password;
        this.fileName = fileName;
    }

    @Override
    protected File doInBackground(String... params) {
        return PdfWriter.writeBitmaps(activity, bitmaps, fileName, password);
    }

    @Override
    protected void onPostExecute(File pdf) {
        // pages_pdf_saved is a format string, and the file's path fills its placeholder.
        Toast.makeText(activity, activity.getString(R.string.pages_pdf_saved, pdf.getPath()), Toast.LENGTH_LONG).show();
    }
}
