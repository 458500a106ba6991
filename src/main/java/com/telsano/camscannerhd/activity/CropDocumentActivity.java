/*
 * Shows the shared document bitmap in a crop view and lets the user turn it gray on a worker
 * thread. Next crops off the UI thread, then on the UI thread stores the crop back into
 * AppConstants.documentBitmap and opens the filter screen behind an interstitial. The progress bar
 * is shown before each background job and hidden through dismissProgress.
 */
package com.telsano.camscannerhd.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.telsano.camscannerhd.R;

import app.ui.listeners.CropPreviewRunnable;
import app.ui.listeners.MultiActionRunnable;
import common.AppConstants;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops AppConstants.documentBitmap (optionally in gray) and hands the page on to CurrentFilterActivity.
 */
public class CropDocumentActivity extends BaseActivity {
    public CropImageView cropImageView;
    public ProgressBar progressBar;
    /**
     * originalBitmap and filteredBitmap start as the same object, taken from the shared field.
     */
    public Bitmap originalBitmap, filteredBitmap, croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_document);
        loadBannerAd("bf_crop_document", (ViewGroup) findViewById(R.id.rl_ad_banner));
        cropImageView = findViewById(R.id.crop_image_view);
        progressBar = findViewById(R.id.progress_bar);
        originalBitmap = filteredBitmap = AppConstants.documentBitmap;
        cropImageView.setImageToCrop(originalBitmap);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gray).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new MultiActionRunnable(this, 0)).start();
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> crop());
    }

    private void crop() {
        // When canRightCrop reports false, nothing happens and the progress bar stays hidden.
        if (!cropImageView.canRightCrop()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            // The crop itself runs on the worker thread. Both follow-up runnables are posted to
            // the UI thread in this order, so the preview runnable runs before the filter screen
            // opens.
            croppedBitmap = cropImageView.crop();
            runOnUiThread(new CropPreviewRunnable(this));
            runOnUiThread(this::openFilters);
        }).start();
    }

    private void openFilters() {
        // The next screen reads its page from this shared field, so it must be set before
        // openScreen.
        AppConstants.documentBitmap = croppedBitmap;
        AppConstants.targetActivity = "CurrentFilterActivity";
        openScreen("in_crop_document");
        // Finishing here takes the crop screen off the back stack while the filter screen opens.
        finish();
    }

    public void dismissProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
