/*
 * Masks the password field when clicked by setting a PasswordTransformationMethod. It swaps the
 * icons so the show icon appears and the hide icon is gone.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class GroupShowPasswordClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public GroupShowPasswordClick(ImageView showIcon,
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
        // Moves the cursor to the end of the text, because changing the transformation method
        // re-sets the text.
        passwordField.setSelection(passwordField.getText().length());
    }
}
