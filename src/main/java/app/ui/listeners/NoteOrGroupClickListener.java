/*
 * Click listener whose kind picks one of three actions: 0 dismisses a dialog, 1 sets the note
 * editor's heading level to 2, and any other value starts a new scan for a group item from the
 * group document list and may show an ad. The owner must have the type its kind expects.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

import java.util.Objects;

import adsmanager.AdManager;
import app.editor.GroupDocumentAdapter;
import common.AppConstants;

public final class NoteOrGroupClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Dialog dialog = (Dialog) owner;
                dialog.dismiss();
            }
            case 1 -> ((NoteActivity) owner).editor.setHeading(2);
            default -> {
                GroupDocumentAdapter adapter = (GroupDocumentAdapter) owner;
                Objects.requireNonNull(adapter);
                // These are static fields, so the group values stay set for the whole process
                // until other code overwrites them.
                AppConstants.documentType = "GroupItem";
                AppConstants.nextScreen = "ScannerActivity2";
                e0.ScannerLauncher.open(adapter.activity);
                Activity activity = adapter.activity;
                // Only the ad depends on this check; with no activity the ad is skipped.
                if (activity != null) {
                    AdManager.showAd(activity, "in_group_document", null, 12);
                }
            }
        }
    }

    public NoteOrGroupClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
