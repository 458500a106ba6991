/*
 * Used for the hide icon of a show/hide icon pair over one EditText.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Hides the password text of a field again and swaps the show/hide icons.
 */
public final class PasswordToggleListener implements View.OnClickListener {
   public final ImageView showView;
   public final ImageView hideView;
   public final EditText passwordField;
   public final EditText confirmField;

   public PasswordToggleListener(ImageView showView, ImageView hideView, EditText passwordField, EditText confirmField) {
      this.showView = showView;
      this.hideView = hideView;
      this.passwordField = passwordField;
      this.confirmField = confirmField;
   }

   @Override
   public void onClick(View v) {
      ImageView iv_inner_show = this.showView;
      ImageView iv_inner_hide = this.hideView;
      EditText et_inner_rpswrdd = this.passwordField;
      iv_inner_show.setVisibility(View.VISIBLE);
      iv_inner_hide.setVisibility(View.GONE);
      // A new PasswordTransformationMethod replaces any visible-text transformation, so the
      // characters show as dots again.
      et_inner_rpswrdd.setTransformationMethod(new PasswordTransformationMethod());
      // Puts the cursor after the last character, for example at index 6 for a six-character
      // password.
      et_inner_rpswrdd.setSelection(et_inner_rpswrdd.getText().length());
   }
}
