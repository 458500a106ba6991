/*
 * Renders every page of a PDF file into a bitmap and stacks the bitmaps as ImageViews in a
 * vertical layout, all at once in onCreate on the main thread. The renderer and each page are
 * closed by try-with-resources. An IOException from opening or reading the file is shown as a
 * toast, and any pages already added stay on screen.
 */
package com.telsano.camscannerhd.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsano.camscannerhd.R;

import java.io.File;
import java.io.IOException;

import app.ui.listeners.ActivityDialogClickListener;

/**
 * Shows the pages of the PDF file named by extra "pdf_path", one image per page, rendered with the
 * framework's PdfRenderer at the screen width.
 */
public class PDFViewerActivity extends BaseActivity {
    public static int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        loadBannerAd("bf_pdf_view", (ViewGroup) findViewById(R.id.rl_ad_banner));
        findViewById(R.id.tv_back).setOnClickListener(new ActivityDialogClickListener(this, 0));
        // The extra must be present: new File(null) throws a NullPointerException.
        File file = new File(getIntent().getStringExtra("pdf_path"));
        ((TextView) findViewById(R.id.tv_title)).setText(file.getName());
        LinearLayout pages = findViewById(R.id.ll_pages);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The renderer is closed when the loop ends, and each page is closed before the next one
        // opens, since PdfRenderer allows only one open page at a time.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio at screen width: a 612x792 page on
                    // a 1080-pixel-wide screen gives 1080*792/612 = 1397 after integer division.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // PdfRenderer leaves transparent whatever the page does not draw, so the
                    // bitmap is filled with white first.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(this);
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
