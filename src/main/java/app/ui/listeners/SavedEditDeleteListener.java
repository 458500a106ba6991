/*
 * Deletes the page or group shown in SavedEditDocumentActivity. Which branch runs depends on the
 * source activity, on AppConstants.documentType and on how many pages are left. Deleting one
 * scanner page while others remain rebuilds the pager in place; every other branch deletes from
 * the database and finishes the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import common.AppConstants;
import app.editor.PageThumbAdapter;

public final class SavedEditDeleteListener implements View.OnClickListener {
   public final SavedEditDocumentActivity activity;
   public final Dialog dialog;

   public SavedEditDeleteListener(SavedEditDocumentActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      if (activity.sourceActivity.equals("ScannerActivity")) {
         // More than one page left: remove only the current page and rebuild the pager
         if (activity.pages.size() != 1) {
            activity.dbHelper.deleteGroupPage(activity.groupName, activity.currentPageName);
            // The adapter is detached before the list shrinks and a new one is built from the
            // shorter list, so the pager never reads a removed index.
            activity.viewPager.setAdapter(null);
            activity.pages.remove(activity.currentPosition);
            activity.pageAdapter.notifyDataSetChanged();
            activity.pageAdapter = new PageThumbAdapter(SavedEditDocumentActivity.instance, activity.pages);
            activity.viewPager.setAdapter(activity.pageAdapter);
            // If the first page was deleted, SavedEditGoToPreviousClick in mode 1 runs on the UI
            // thread; otherwise the position goes back to 0, and the shared current bitmap and
            // page name follow page 0.
            if (activity.currentPosition == 0) {
               activity.runOnUiThread(new SavedEditGoToPreviousClick(activity, 1));
            } else {
               activity.currentPosition = 0;
               AppConstants.currentBitmap = activity.pages.get(activity.currentPosition).pageData;
               activity.currentPageName = activity.pages.get(activity.currentPosition).pageName;
               String TAG = "SavedEditDocument";
               Log.e(TAG, "onPageSelected: " + activity.currentPageName);
            }
            TextView textView = activity.pageCountText;
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(activity.currentPosition + 1);
            objArr[1] = Integer.valueOf(activity.pages.size());
            // The counter starts at one: after one of 4 pages is deleted and the position is reset
            // to 0, it reads "1 / 3".
            textView.setText(String.format("%s / %s", objArr));
            dialog.dismiss();
            return;
         }
         // With one page left, a non-group document loses only that page, while a group is deleted
         // whole and any open group screen is finished.
         if (!AppConstants.documentType.equals("Group")) {
            activity.dbHelper.deleteGroupPage(activity.groupName, activity.currentPageName);
         } else {
            activity.dbHelper.deleteGroup(activity.groupName);
            if (GroupDocumentActivity.instance != null) {
               GroupDocumentActivity.instance.finish();
            }
         }
      } else if (AppConstants.documentType.equals("Group")) {
         activity.dbHelper.deleteGroup(activity.groupName);
      } else if (activity.currentPosition != 0 || GroupDocumentActivity.documents.size() != 2) {
         activity.dbHelper.deleteGroupPage(activity.groupName, activity.currentPageName);
         if (activity.currentPosition == 0) {
            // documents still holds the deleted page here, so index + 1 is the page that
            // becomes the group's first.
            activity.dbHelper.updateGroupFirstImage(activity.groupName, GroupDocumentActivity.documents.get(activity.currentPosition + 1).imagePath);
         }
      } else {
         activity.dbHelper.deleteGroup(activity.groupName);
         if (GroupDocumentActivity.instance != null) {
            GroupDocumentActivity.instance.finish();
         }
      }
      dialog.dismiss();
      activity.finish();
   }
}
