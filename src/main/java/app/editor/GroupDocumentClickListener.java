/*
 * Opens a group page for preview. It decodes the page's image file into the shared
 * AppConstants.previewBitmap and records the item type and target screen in AppConstants. It then
 * stores the position on the activity and calls openScreen.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import common.AppConstants;

public final class GroupDocumentClickListener implements View.OnClickListener {
    public final GroupDocumentAdapter adapter;
    public final int position;

    public GroupDocumentClickListener(GroupDocumentAdapter groupDocumentAdapter, int i) {
        this.adapter = groupDocumentAdapter;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        GroupDocumentAdapter groupDocumentAdapter = this.adapter;
        int pagePosition = this.position;
        GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) groupDocumentAdapter.activity;
        Objects.requireNonNull(groupDocumentActivity);
        // The path comes from GroupDocumentActivity.documents, not from the adapter's pages, so a
        // position must index both lists the same way.
        try (FileInputStream stream = new FileInputStream(GroupDocumentActivity.documents.get(pagePosition).imagePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decoded as ARGB_8888. If decodeStream cannot decode the file it returns null, and
            // previewBitmap becomes null. If opening the file throws, the previous bitmap stays.
            AppConstants.previewBitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All of these values are set before openScreen is called.
        AppConstants.documentType = "GroupItem";
        groupDocumentActivity.selectedPosition = pagePosition;
        AppConstants.targetActivity = "SavedDocumentPreviewActivity";
        groupDocumentActivity.openScreen("in_group_document");
    }
}
