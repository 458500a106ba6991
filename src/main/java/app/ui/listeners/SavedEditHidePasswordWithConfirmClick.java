/*
 * Reveals the password text when clicked and swaps the show and hide icons. A confirm field is
 * kept by the listener, but only the password field is changed.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class SavedEditHidePasswordWithConfirmClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public SavedEditHidePasswordWithConfirmClick(ImageView showIcon,
                                                 ImageView hideIcon,
                                                 EditText passwordField,
                                                 EditText confirmField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View v) {
        showIcon.setVisibility(View.GONE);
        hideIcon.setVisibility(View.VISIBLE);
        // Only passwordField is made readable; confirmField keeps its current display mode.
        passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // Puts the cursor after the last character, since the text is re-set when the
        // transformation changes.
        passwordField.setSelection(passwordField.getText().length());
    }
}
