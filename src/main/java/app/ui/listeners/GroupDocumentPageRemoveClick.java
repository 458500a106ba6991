/*
 * Removes one page of the currently open group in response to a dialog button, then closes the
 * dialog. It reads the group name and page list from GroupDocumentActivity's shared static fields.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import model.DocumentEntry;

import java.util.ArrayList;

public final class GroupDocumentPageRemoveClick implements View.OnClickListener {

    public final GroupDocumentActivity activity;
    public final int position;
    public final Dialog dialog;

    public GroupDocumentPageRemoveClick(GroupDocumentActivity activity,
                                        int position,
                                        Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        ArrayList<DocumentEntry> pages = GroupDocumentActivity.documents;
        // When the first entry is chosen and the list has exactly two entries, the whole group is
        // deleted and the screen closes. Removing single pages is skipped in that case.
        if (position == 0 && GroupDocumentActivity.documents.size() == 2) {
            activity.dbHelper.deleteGroup(GroupDocumentActivity.groupName);
            activity.finish();
        } else {
            activity.dbHelper.deleteGroupPage(
                    GroupDocumentActivity.groupName,
                    GroupDocumentActivity.documents.get(position).pageName);
            // After the first page is removed, the entry at position + 1 becomes the group's cover
            // image. For example, removing index 0 of a three-entry list sets the cover to index
            // 1. This needs at least two entries.
            if (position == 0) {
                activity.dbHelper.updateGroupFirstImage(
                        GroupDocumentActivity.groupName,
                        GroupDocumentActivity.documents.get(position+1).imagePath);
            }
            // Reloads the page list from the database so the removed page disappears from the
            // screen.
            activity.new DocumentLoaderTask().execute(new String[0]);
        }
        dialog.dismiss();
    }
}
