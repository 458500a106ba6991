/*
 * Click listener that unmasks a password field: it hides the first icon, shows the second, shows
 * the text as typed and moves the cursor to the end.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

import java.util.ArrayList;

import model.DocumentEntry;

public final class ShowPasswordListener implements View.OnClickListener {
    public final ImageView hiddenIcon;
    public final ImageView shownIcon;
    public final EditText passwordField;

    @Override
    public final void onClick(View view) {
        ArrayList<DocumentEntry> documents = SavedDocumentPreviewActivity.pages;
        hiddenIcon.setVisibility(View.GONE);
        shownIcon.setVisibility(View.VISIBLE);
        // The text is shown unmasked, since HideReturnsTransformationMethod only alters carriage
        // returns.
        passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // For a password "abc123" the cursor ends at 6.
        passwordField.setSelection(passwordField.getText().length());
    }

    public ShowPasswordListener(ImageView hiddenIcon, ImageView shownIcon, EditText passwordField) {
        this.hiddenIcon = hiddenIcon;
        this.shownIcon = shownIcon;
        this.passwordField = passwordField;
    }
}
