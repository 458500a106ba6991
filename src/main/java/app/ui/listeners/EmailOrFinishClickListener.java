/*
 * Handles two buttons, picked by mode. For 0 it shares a single document from the group screen
 * through the "gmail" target and closes the sheet. For any other value it deletes the whole group
 * or one page from the database and finishes the saved-document screen.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedDocumentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import common.AppConstants;
import model.DocumentEntry;

public final class EmailOrFinishClickListener implements android.view.View.OnClickListener {
  public final BaseActivity activity;
  public final Dialog dialog;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
          GroupDocumentActivity activity =  (GroupDocumentActivity)this.activity;
          // For mode 0 the dialog passed in must be a BottomSheetDialog.
          BottomSheetDialog sheet = (BottomSheetDialog)this.dialog;
          ArrayList<DocumentEntry> list = GroupDocumentActivity.documents ;
          activity.shareToApp("Single", "gmail");
          sheet.dismiss();
          break;
        }
      default:
        {
          SavedDocumentActivity activity =  (SavedDocumentActivity)this.activity;
          int i = SavedDocumentActivity.currentPosition ;
          Objects.requireNonNull(activity);
          // AppConstants.documentType must be non-null here. "Group" deletes the group named
          // groupName, and any other value deletes only the page itemName within that group.
          if (AppConstants.documentType.equals("Group")) {
            activity.dbHelper .deleteGroup(activity.groupName );
          } else {
            activity.dbHelper .deleteGroupPage(activity.groupName , activity.itemName );
          }
          dialog.dismiss();
          activity.finish();
          break;
        }
    }
}

  public EmailOrFinishClickListener(BaseActivity activity, Dialog dialog,int mode) {
    this.mode = mode;
    this.activity = activity;
    this.dialog=dialog;
  }
}
