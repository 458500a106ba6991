/*
 * Masks the password field with PasswordTransformationMethod when clicked. It makes the show icon
 * visible and hides the hide icon.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class SavedEditShowPasswordClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public SavedEditShowPasswordClick(ImageView showIcon,
                                      ImageView hideIcon,
                                      EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        showIcon.setVisibility(View.VISIBLE);
        hideIcon.setVisibility(View.GONE);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // Changing the transformation re-sets the text, so the cursor is moved back to the end
        // here.
        passwordField.setSelection(passwordField.getText().length());
    }
}
