/*
 * Reveals the password text when clicked, using HideReturnsTransformationMethod, which draws
 * characters plainly. It also swaps the two icons so the show icon hides and the hide icon
 * appears.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class GroupHidePasswordClick implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public GroupHidePasswordClick(ImageView showIcon,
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
        // Only the first password field changes here; the confirm field keeps its current display
        // mode.
        passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // Swapping the transformation method re-sets the field's text, so this puts the cursor
        // back at the end.
        passwordField.setSelection(passwordField.getText().length());
    }
}
