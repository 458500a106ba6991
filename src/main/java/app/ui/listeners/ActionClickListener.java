/*
 * Routes a view click to one of four actions picked by the mode given to the constructor, casting
 * the shared target object to the type that action needs: forwarding to a document editor,
 * dismissing a dialog, cropping and saving an image during multi-image editing, or adding bullets
 * in a note editor. The multi-edit action writes shared static fields in AppConstants before it
 * starts a SaveImageTask on the activity. On the last image it opens the group screen and finishes
 * the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.MultiEditActivity;
import com.telsano.camscannerhd.activity.NoteActivity;

import common.AppConstants;

public final class ActionClickListener implements android.view.View.OnClickListener {
  /**
   * Its runtime type must match mode: DocumentEditorActivity for 0, Dialog for 1,
   * MultiEditActivity for 2 and NoteActivity for any other value, or the cast in onClick throws
   * ClassCastException.
   */
  public final Object target;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
          ((DocumentEditorActivity)target).onClick(v);
          break;
        }
      case 1:
        {
          Dialog dialog = (Dialog)target;
          dialog.dismiss();
          break;
        }
      case 2:
        {
          // Crops and saves the current image; after the last image the group is opened.
          MultiEditActivity activity = (MultiEditActivity)target;
          // Inside an existing group (fromGroup set and newGroup clear) every saved image is a
          // "GroupItem", and the screen opened at the end names existingGroupName; the other
          // branches name groupName.
          if (activity.fromGroup ) {
            if (!activity.newGroup ) {
              AppConstants.documentType = "GroupItem";
              // If canRightCrop returns false, nothing is cropped or saved and loadNextImage is
              // not called for this click.
              if (activity.cropImageView .canRightCrop()) {
                AppConstants.currentBitmap = activity.cropImageView .crop();
                activity.new SaveImageTask().execute(AppConstants.currentBitmap);
                // The last image is at index size - 1, so with 3 paths the group screen opens when
                // currentPosition is 2.
                if(activity.currentPosition  == activity.imagePaths .size() - 1) {
                  Intent i = new Intent(activity, GroupDocumentActivity.class);
                  i.putExtra("current_group", activity.existingGroupName );
                  AppConstants.targetActivity = "GroupDocumentActivity";
                  activity.openScreen("in_multi_edit", i);
                  AppConstants.currentName = "";
                  activity.finish();
                }
                activity.loadNextImage() ;
              }
            } else {
              // Saving the first image of a new group sets groupCreated, so every later click
              // takes the "GroupItem" branch. A lone image, first and last, takes it as "Group".
              if (!activity.groupCreated && activity.imagePaths .size() > 1) {
                AppConstants.documentType = "Group";
                if (activity.cropImageView .canRightCrop()) {
                  AppConstants.currentBitmap = activity.cropImageView .crop();
                  activity.new SaveImageTask().execute(AppConstants.currentBitmap);
                  activity.groupCreated = true;
                  activity.loadNextImage() ;
                }
              } else {
                AppConstants.documentType = activity.groupCreated ? "GroupItem" : "Group";
                if (activity.cropImageView .canRightCrop()) {
                  AppConstants.currentBitmap = activity.cropImageView .crop();
                  activity.new SaveImageTask().execute(AppConstants.currentBitmap);
                  if(activity.currentPosition  == activity.imagePaths .size() - 1) {
                    Intent i = new Intent(activity, GroupDocumentActivity.class);
                    i.putExtra("current_group", activity.groupName );
                    AppConstants.targetActivity = "GroupDocumentActivity";
                    activity.openScreen("in_multi_edit", i);
                    AppConstants.currentName = "";
                    activity.finish();
                  }
                  activity.loadNextImage() ;
                }
              }
            }
          } else {
            // Outside a group the same steps as for a new group run: with 3 images, the click at
            // position 0 saves a "Group" and sets groupCreated, and the clicks at positions 1 and
            // 2 save "GroupItem" pages.
            if (!activity.groupCreated && activity.imagePaths .size() > 1) {
              AppConstants.documentType = "Group";
              if (activity.cropImageView .canRightCrop()) {
                AppConstants.currentBitmap = activity.cropImageView .crop();
                activity.new SaveImageTask().execute(AppConstants.currentBitmap);
                activity.groupCreated = true;
                activity.loadNextImage() ;
              }
            } else {
              AppConstants.documentType = activity.groupCreated ? "GroupItem" : "Group";
              if (activity.cropImageView .canRightCrop()) {
                AppConstants.currentBitmap = activity.cropImageView .crop();
                activity.new SaveImageTask().execute(AppConstants.currentBitmap);
                if(activity.currentPosition  == activity.imagePaths .size() - 1) {
                  Intent i = new Intent(activity, GroupDocumentActivity.class);
                  i.putExtra("current_group", activity.groupName );
                  AppConstants.targetActivity = "GroupDocumentActivity";
                  activity.openScreen("in_multi_edit", i);
                  AppConstants.currentName = "";
                  activity.finish();
                }
                activity.loadNextImage() ;
              }
            }
          }
          break;
        }
      // Any mode other than 0, 1 or 2 lands here.
      default:
        {
          ((NoteActivity)target).editor.setBullets();
          break;
        }
    }
}

  public ActionClickListener(Object target, int mode) {
    this.mode = mode;
    this.target=target;
  }
}
