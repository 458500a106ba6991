/*
 * Masks the password field again when clicked, showing the show icon and hiding the hide icon. A
 * confirm field is held as well, but it is left as it is.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class GroupShowPasswordWithConfirmClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public GroupShowPasswordWithConfirmClick(ImageView showIcon,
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
        showIcon.setVisibility(View.VISIBLE);
        hideIcon.setVisibility(View.GONE);
        // Only passwordField is masked; confirmField keeps whatever mode it had.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // Keeps the cursor after the last character once the masked text is redrawn.
        passwordField.setSelection(passwordField.getText().length());
    }
}
