/*
 * Previews the page as original, gray or black-and-white, computing each variant on a worker
 * thread from originalBitmap. On save it stores the chosen bitmap through savePages and opens the
 * saved-document screen with the group name and file path. savePages is static and usable by other
 * screens. It reads, and in 'Group' mode replaces, GroupDocumentActivity.groupName, so the
 * document it writes to depends on that shared state.
 */
package com.telsano.camscannerhd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.scanlibrary.ScanActivity;
import com.telsano.camscannerhd.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.ui.listeners.AdMobTimeoutRunnable;
import app.ui.listeners.FilterPreviewRunnable;
import app.ui.listeners.ScanInitRunnable;
import common.AppConstants;
import common.ImageUtils;
import helpers.AdHelper;

/**
 * Filters the cropped page (AppConstants.documentBitmap) and saves it as a new document or a new page of
 * the open one, as AppConstants.documentType says.
 */
public class CurrentFilterActivity extends BaseActivity {
    public static int position;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public Bitmap originalBitmap, filteredBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_filter);
        loadBannerAd("bf_current_filter", (ViewGroup) findViewById(R.id.rl_ad_banner));
        previewImage = findViewById(R.id.iv_preview);
        progressBar = findViewById(R.id.progress_bar);
        // Both start as the same object. Filters assign only filteredBitmap, so originalBitmap
        // stays the source of every variant.
        originalBitmap = filteredBitmap = AppConstants.documentBitmap;
        previewImage.setImageBitmap(filteredBitmap);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_original).setOnClickListener(v -> {
            // Reverting needs no work: the preview just points back at the unfiltered bitmap.
            filteredBitmap = originalBitmap;
            previewImage.setImageBitmap(filteredBitmap);
        });
        findViewById(R.id.tv_gray).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new ScanInitRunnable(this, 0)).start();
        });
        findViewById(R.id.tv_bw).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            new Thread(() -> {
                try {
                    filteredBitmap = ScanActivity.getBWBitmap(originalBitmap);
                } catch (OutOfMemoryError e) {
                    runOnUiThread(new AdMobTimeoutRunnable(this, e, 0));
                }
                runOnUiThread(new FilterPreviewRunnable(this));
            }).start();
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Saving a one-item list means the returned file is this page's file.
            File page = savePages(this, Collections.singletonList(filteredBitmap));
            AppConstants.targetActivity = "SavedDocumentActivity";
            // groupName is read after savePages, so a new 'Group' document passes the name
            // savePages just made.
            openScreen("in_current_filter", new Intent()
                    .putExtra("current_group", GroupDocumentActivity.groupName)
                    .putExtra("image_path", page.getPath()));
            finish();
        });
    }

    public void dismissProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Writes each page as a JPEG with its row: "Group" makes a new document of them (it becomes the open
     * one), "GroupItem" adds them to GroupDocumentActivity.groupName. Returns the last page's file.
     */
    public static File savePages(Context context, List<Bitmap> pages) {
        AdHelper dbHelper = new AdHelper(context);
        File file = null;
        for (int i = 0; i < pages.size(); i++) {
            file = ImageUtils.saveBitmap(context, pages.get(i));
            // Only the first page in 'Group' mode creates the document, using its path as the
            // cover. For example, with three pages page 0 creates the group and adds its row, and
            // pages 1 and 2 only add rows. In 'GroupItem' mode every page just adds a row.
            if (i == 0 && AppConstants.documentType.equals("Group")) {
                GroupDocumentActivity.groupName = AdHelper.newGroupName();
                dbHelper.createGroup(GroupDocumentActivity.groupName, file.getPath());
            }
            dbHelper.addGroupPage(GroupDocumentActivity.groupName, file.getName(), file.getPath());
        }
        dbHelper.close();
        // Null when pages is empty.
        return file;
    }
}
