/*
 * Toggles a password field between plain and masked text, picked by mode: 0 reveals the text and
 * any other value masks it again. Each mode also swaps the two icons. Revealing hides showIcon and
 * shows hideIcon, and masking does the reverse.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

import java.util.ArrayList;

import model.DocumentEntry;

public final class PasswordVisibilityClickListener implements android.view.View.OnClickListener {
  public final EditText passwordInput;

  public final ImageView hideIcon;

  public final ImageView showIcon;

  public final int mode;

  @Override public final void onClick(android.view.View v) {
ImageView iv_show_viewNext = this.showIcon;
    ImageView iv_close_viewNext = this.hideIcon;
    EditText et_pwd = this.passwordInput;

    switch (mode) {
      case 0:
         // Shows the password in plain text.
    ArrayList<DocumentEntry> list = GroupDocumentActivity.documents ;
    iv_show_viewNext.setVisibility(View.GONE);
    iv_close_viewNext.setVisibility(View.VISIBLE);
    // HideReturnsTransformationMethod leaves ordinary characters visible, unlike
    // PasswordTransformationMethod, which shows them as dots.
    et_pwd.setTransformationMethod(new HideReturnsTransformationMethod());
    // Puts the cursor after the last character, so typing continues at the end after the switch.
    et_pwd.setSelection(et_pwd.getText().length());
        break;
      default:
         // Masks the password again.
    ArrayList<DocumentEntry> list1 = SavedDocumentPreviewActivity.pages ;
    iv_show_viewNext.setVisibility(View.VISIBLE);
    iv_close_viewNext.setVisibility(View.GONE);
    et_pwd.setTransformationMethod(new PasswordTransformationMethod());
    et_pwd.setSelection(et_pwd.getText().length());
        break;
    }
}

  public PasswordVisibilityClickListener(ImageView iv_show_viewNext,
      ImageView iv_close_viewNext, EditText et_pwd, int mode) {
    this.mode = mode;
    this.showIcon =iv_show_viewNext;
    this.hideIcon =iv_close_viewNext;
    this.passwordInput = et_pwd;
  }
}
