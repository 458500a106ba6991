/*
 * Reveals the password text using HideReturnsTransformationMethod. It hides the show icon and
 * shows the hide icon.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class SavedEditHidePasswordClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public SavedEditHidePasswordClick(ImageView showIcon,
                                      ImageView hideIcon,
                                      EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        showIcon.setVisibility(View.GONE);
        hideIcon.setVisibility(View.VISIBLE);
        passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // Re-setting the transformation method re-sets the text, so this moves the cursor back to
        // the end.
        passwordField.setSelection(passwordField.getText().length());
    }
}
