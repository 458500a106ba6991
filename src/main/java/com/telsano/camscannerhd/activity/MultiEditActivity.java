/*
 * Walks through the image paths handed over by open, one at a time. Each path is loaded with Glide
 * into the crop view, and the counter shows its position. The listeners on the previous, gray and
 * save-next buttons get this activity and act on its public fields. Saving goes through
 * SaveImageTask, which fixes the document name when it is built and writes the file and its
 * database rows off the main thread. The static imagePaths and AppConstants.documentType must be
 * set, as open does, before the activity starts, because onCreate reads both.
 */
package com.telsano.camscannerhd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ListDialogClickListener;
import app.ui.listeners.MultiActionClickListener2;
import app.ui.listeners.MultiEditBitmapLoader;
import app.work.TaskRunnable;
import common.AppConstants;
import common.ImageUtils;
import helpers.AdHelper;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops the picked images one by one and saves them as the pages of one document: a new one, or the
 * open group when started with documentType "GroupItem".
 */
public class MultiEditActivity extends BaseActivity {
    /** The request code under which pickImages' answer comes back. */
    public static final int REQUEST_IMPORT = 200;
    /**
     * Static so open can fill it before the activity exists. onCreate calls loadImage at position
     * 0, so the list must hold at least one path or imagePaths.get(0) throws.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Index into imagePaths of the image on screen; it starts at 0, and in this class only
     * loadNextImage moves it forward.
     */
    public int currentPosition;
    public CropImageView cropImageView;
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public boolean fromGroup;
    public boolean newGroup;
    public boolean groupCreated;
    public String existingGroupName;
    public String groupName;
    AdHelper dbHelper;
    ProgressBar progressBar;
    TextView counterText;

    /** Asks the picker for several images; they come back to activity's onActivityResult as REQUEST_IMPORT. */
    public static void pickImages(Activity activity) {
        fd.e_2.c_2 picker = fd.e_2.c(activity);
        picker.b("Gallery");
        picker.a.G = true;
        picker.a.Q = REQUEST_IMPORT;
        picker.f();
    }

    /** Opens this screen on the images picked (data): a new document ("Group") or pages of the open one ("GroupItem"). */
    public static void open(Activity activity, Intent data, String documentType) {
        imagePaths = data.getStringArrayListExtra("image_paths");
        AppConstants.documentType = documentType;
        activity.startActivity(new Intent(activity, MultiEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_edit);
        dbHelper = new AdHelper(this);
        cropImageView = findViewById(R.id.crop_image_view);
        progressBar = findViewById(R.id.progress);
        counterText = findViewById(R.id.tv_counter);
        // documentType is the static set by open; any value other than "GroupItem", such as
        // "Group", leaves fromGroup false.
        fromGroup = AppConstants.documentType.equals("GroupItem");
        // Read once here, before any SaveImageTask runs, because a "Group" task replaces
        // GroupDocumentActivity.groupName with a fresh name.
        existingGroupName = GroupDocumentActivity.groupName;
        findViewById(R.id.btn_previous).setOnClickListener(new MultiActionClickListener2(this, 1));
        findViewById(R.id.btn_gray).setOnClickListener(new ListDialogClickListener(this, 1));
        findViewById(R.id.btn_save_next).setOnClickListener(new ActionClickListener(this, 2));
        loadImage();
    }

    void loadImage() {
        // Loading is asynchronous: the bitmap reaches the MultiEditBitmapLoader built with this
        // activity later, while the counter below updates at once.
        Glide.with(getApplicationContext()).asBitmap().load(imagePaths.get(currentPosition)).into(new MultiEditBitmapLoader(this));
        onPositionChanged();
    }

    public void loadNextImage() {
        // Stops at the last image: with 3 paths at position 2, the test 2 < 2 fails and nothing
        // reloads.
        if (currentPosition < imagePaths.size() - 1) {
            currentPosition++;
            loadImage();
        }
    }

    public void onPositionChanged() {
        // Shows a 1-based position: position 0 of 3 images reads "1 / 3".
        counterText.setText(String.format("%s / %s", currentPosition + 1, imagePaths.size()));
    }

    /** The gray filter on the current image. */
    public void onActionClicked() {
        // The bar stays visible until dismissProgress hides it; TaskRunnable with code 1 does the
        // work on the shared AsyncTask thread pool.
        progressBar.setVisibility(View.VISIBLE);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new TaskRunnable(this, 1));
    }

    public void dismissProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /** Saves one page: "Group" starts the document, "GroupItem" adds to it. */
    public class SaveImageTask extends AsyncTask<Bitmap, Void, Void> {
        /**
         * Read when the task is built, so later changes to AppConstants.documentType do not affect
         * a task already made.
         */
        final String type = AppConstants.documentType;
        final String group;

        public SaveImageTask() {
            if (type.equals("Group")) {
                // Every task built with type "Group" makes a new name and publishes it as
                // GroupDocumentActivity.groupName, so code reading that static afterwards sees the
                // new document.
                groupName = AdHelper.newGroupName();
                GroupDocumentActivity.groupName = groupName;
            }
            group = GroupDocumentActivity.groupName;
        }

        @Override
        protected Void doInBackground(Bitmap... bitmaps) {
            // Runs off the main thread; the bitmap is written to a file first, because its name
            // and path go into the database rows.
            File file = ImageUtils.saveBitmap(MultiEditActivity.this, bitmaps[0]);
            if (type.equals("Group")) {
                // Only a new document gets a group row, holding this first page's path; every
                // page, new document or not, then gets a page row.
                dbHelper.createGroup(group, file.getAbsolutePath());
            }
            dbHelper.addGroupPage(group, file.getName(), file.getAbsolutePath());
            return null;
        }
    }
}
