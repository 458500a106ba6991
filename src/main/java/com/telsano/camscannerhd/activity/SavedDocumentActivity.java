/*
 * Shows a saved page's image with its document name, then routes to the next screen. Open goes
 * through openScreen to the group screen, edit goes to SavedEditDocumentActivity on the document's
 * last page, and delete asks first in a dialog. Open and edit both finish this screen, so back
 * does not return to it.
 */
package com.telsano.camscannerhd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import java.io.File;

import app.ui.listeners.EmailOrFinishClickListener;
import app.ui.listeners.HeadingOrDismissClickListener;
import common.AppConstants;
import common.ImageUtils;
import helpers.AdHelper;

/**
 * The page just saved (extras "current_group" and "image_path"): opens its document, edits its pages or deletes it.
 */
public class SavedDocumentActivity extends BaseActivity {
    public static int currentPosition;
    public AdHelper dbHelper;
    public String groupName, itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_document);
        loadBannerAd("bf_save_document", (ViewGroup) findViewById(R.id.rl_ad_banner));
        dbHelper = new AdHelper(this);
        groupName = getIntent().getStringExtra("current_group");
        String imagePath = getIntent().getStringExtra("image_path");
        // image_path must be present, or new File throws; only the file name, without its folder,
        // is kept as itemName.
        itemName = new File(imagePath).getName();
        ((TextView) findViewById(R.id.tv_name)).setText(groupName);
        ((ImageView) findViewById(R.id.iv_saved)).setImageBitmap(ImageUtils.loadBitmap(imagePath));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_open).setOnClickListener(v -> {
            // openScreen is given an ad position and an intent but no class; the target screen is
            // named in AppConstants just before the call.
            AppConstants.targetActivity = "GroupDocumentActivity";
            openScreen("in_save_document", new Intent()
                    .putExtra("current_group", groupName)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        // The page just saved is the document's last; the editor may delete it or the document.
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            startActivity(new Intent(this, SavedEditDocumentActivity.class)
                    .putExtra("position", dbHelper.getGroupDocuments(groupName.replace(" ", "")).size() - 1)
                    .putExtra("source_activity", "ScannerActivity"));
            finish();
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_delete_saved);
            showNativeAd("nt_save_document", dialog.findViewById(R.id.admob_native_container));
            // The delete work is left to EmailOrFinishClickListener with code 1; cancel only goes
            // through HeadingOrDismissClickListener.
            dialog.findViewById(R.id.tv_delete).setOnClickListener(new EmailOrFinishClickListener(this, dialog, 1));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new HeadingOrDismissClickListener(dialog, 1));
            dialog.show();
        });
    }
}
