/*
 * Shares the named document's images when clicked, using the "share" action with an empty name,
 * and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.MainActivity;

public final class ShareDocumentClick implements View.OnClickListener {

    public final MainActivity activity;
    public final String documentName;
    public final Dialog dialog;

    public ShareDocumentClick(MainActivity activity, String documentName, Dialog dialog) {
        this.activity = activity;
        this.documentName = documentName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The empty third argument is the name slot that SaveDocumentClick fills from its name
        // field.
        activity.saveOrShareImages(documentName, "share", "");
        dialog.dismiss();
    }
}
