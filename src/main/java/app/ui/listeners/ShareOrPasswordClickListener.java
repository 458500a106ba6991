/*
 * Click listener with two jobs chosen by kind. Kind 0 asks the group document screen to export
 * using its value string with the mode "share", then closes the dialog. Any other kind masks a
 * password field and swaps two icons. The fields are reused per kind, so their names fit only kind
 * 0.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import java.util.ArrayList;

import model.DocumentEntry;

public final class ShareOrPasswordClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object value;
    public final Object dialog;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                GroupDocumentActivity activity = (GroupDocumentActivity) owner;
                // Must be a String for kind 0, or the cast throws ClassCastException.
                String value = (String) this.value;
                Dialog dialog = (Dialog) this.dialog;
                ArrayList<DocumentEntry> documents = GroupDocumentActivity.documents;
                activity.exportDocument(value, "share", "");
                dialog.dismiss();
            }
            default -> {
                // Hides the password text again
                ImageView showIcon = (ImageView) owner;
                ImageView hideIcon = (ImageView) this.value;
                // For this kind, value holds the hide icon and the field named dialog holds the
                // password EditText.
                EditText passwordField = (EditText) dialog;
                showIcon.setVisibility(View.VISIBLE);
                hideIcon.setVisibility(View.GONE);
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
                // The cursor goes back after the last character, e.g. to 5 for "hello".
                passwordField.setSelection(passwordField.getText().length());
            }
        }
    }

    public ShareOrPasswordClickListener(Object owner, Object value, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.dialog = dialog;
    }
}
