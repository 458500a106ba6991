/*
 * Shares every page image of a group through one multi-item send intent and then closes the
 * dialog. It looks up the pages in the database, turns each page's image path into a shareable Uri
 * and offers the list through the system chooser.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.MainActivity;

import model.DocumentEntry;

import java.util.ArrayList;

public final class ShareMultipleImagesClick implements View.OnClickListener {

    public final MainActivity activity;
    public final String documentName;
    public final Dialog dialog;

    public ShareMultipleImagesClick(MainActivity activity,
                                    String documentName,
                                    Dialog dialog) {
        this.activity = activity;
        this.documentName = documentName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Spaces are removed before the lookup, so "My Doc" is queried as "MyDoc". An empty result
        // still opens the chooser with no images.
        ArrayList<DocumentEntry> pageEntries = activity.dbHelper.getGroupDocuments(documentName.replace(" ", ""));
        ArrayList<Uri> uris = new ArrayList<>();
        for (DocumentEntry entry : pageEntries) {
            uris.add(BaseActivity.getFileUri(entry.imagePath, activity));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uris);
        // The subject uses the name with its spaces kept.
        intent.putExtra(Intent.EXTRA_SUBJECT, documentName);
        // Lets the app that receives the intent read the content URIs it gets.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null));
        dialog.dismiss();
    }
}
