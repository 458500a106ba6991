/*
 * Puts the recognized text of one image into resultText. The path comes from the starting intent,
 * or else from an image picker whose result arrives in onActivityResult. Recognition runs on a new
 * thread through TextRecognitionRunnable, and a placeholder message shows until then.
 */
package com.telsano.camscannerhd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import app.ui.listeners.TextRecognitionRunnable;
import common.ImageUtils;

/**
 * Finds the text in the image of extra "image_path", or in one image asked of the picker, on a worker
 * thread; TextBlocksDisplayTask shows what it finds.
 */
public class ImageToTextActivity extends BaseActivity {
    private static final int REQUEST_IMAGE = 100;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_text);
        loadBannerAd("bf_image_text", (ViewGroup) findViewById(R.id.rl_ad_banner));
        resultText = findViewById(R.id.tv_ocr_text);
        String path = getIntent().getStringExtra("image_path");
        if (path != null) {
            recognize(path);
        } else {
            fd.e_2.c_2 picker = fd.e_2.c(this);
            picker.b("Gallery");
            picker.a.H = 1;
            picker.a.Q = REQUEST_IMAGE;
            picker.c(getString(R.string.select_image_limit));
            picker.f();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is used. Leaving the picker without a result closes the
        // screen, since there is nothing to recognize.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            recognize(data.getStringArrayListExtra("image_paths").get(0));
        } else if (requestCode == REQUEST_IMAGE) {
            finish();
        }
    }

    private void recognize(String path) {
        // The bitmap is decoded here, on the calling thread, before the worker thread starts; only
        // the recognition itself runs in the background.
        resultText.setText(R.string.itt_recognizing);
        new Thread(new TextRecognitionRunnable(this, ImageUtils.loadBitmap(path), 1)).start();
    }
}
