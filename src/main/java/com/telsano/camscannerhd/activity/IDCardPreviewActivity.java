/*
 * Shows the two card sides held in ScannerActivity.idCardBitmaps and, on save, stores them as
 * pages through CurrentFilterActivity.savePages, then returns to the group screen with CLEAR_TOP.
 * Back, from the on-screen button or the system, always goes through a confirmation dialog instead
 * of closing at once.
 */
package com.telsano.camscannerhd.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.telsano.camscannerhd.R;

import app.ui.listeners.DialogDismissClick;
import app.ui.listeners.IdCardDialogListener;
import app.ui.listeners.IdCardFinishListener;
import common.AppConstants;

/**
 * Both sides of a scanned ID card (ScannerActivity.idCardBitmaps), saved as one document of two pages.
 */
public class IDCardPreviewActivity extends BaseActivity {
    public static int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_preview);
        ((ImageView) findViewById(R.id.iv_front)).setImageBitmap(ScannerActivity.idCardBitmaps.get(0));
        ((ImageView) findViewById(R.id.iv_back_side)).setImageBitmap(ScannerActivity.idCardBitmaps.get(1));
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            CurrentFilterActivity.savePages(this, ScannerActivity.idCardBitmaps);
            AppConstants.targetActivity = "GroupDocumentActivity";
            // targetActivity is set just before openScreen, which gets the current group name as
            // current_group; finish then closes this screen.
            openScreen("in_card_preview", new Intent()
                    .putExtra("current_group", GroupDocumentActivity.groupName)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.scanner_id_card_exit_message)
                .setView(R.layout.dialog_id_card_exit)
                .setPositiveButton(R.string.scanner_exit, null)
                .setNegativeButton(R.string.scanner_cancel, IdCardDialogListener.INSTANCE)
                .show();
        // The button exists only after show(). Its own click listener replaces the dialog's, so a
        // tap no longer closes the dialog by itself; IdCardFinishListener is given the dialog to
        // handle that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new IdCardFinishListener(this, dialog));
        dialog.findViewById(R.id.tv_close).setOnClickListener(new DialogDismissClick(dialog, 1));
    }
}
