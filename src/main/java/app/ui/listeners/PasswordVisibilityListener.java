/*
 * Click listener that masks a password field. It shows the first icon, hides the second, switches
 * the first EditText to dots and puts the cursor back at the end. The second EditText is kept but
 * not changed by a click.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final ImageView shownIcon;
    public final ImageView hiddenIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    @Override
    public final void onClick(View view) {
        shownIcon.setVisibility(View.VISIBLE);
        hiddenIcon.setVisibility(View.GONE);
        // A fresh PasswordTransformationMethod is made on each click and replaces any earlier
        // method.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The cursor goes after the last character, for example to 8 for an eight-character
        // password.
        passwordField.setSelection(passwordField.getText().length());
    }

    public PasswordVisibilityListener(ImageView shownIcon, ImageView hiddenIcon, EditText passwordField, EditText confirmField) {
        this.shownIcon = shownIcon;
        this.hiddenIcon = hiddenIcon;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }
}
