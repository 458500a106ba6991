/*
 * Replaces a dialog with one for setting a PDF password. It has two masked fields sharing a
 * typeface, a show/hide icon pair for each field and a native ad. Done hands both fields to
 * PasswordSaveClickListener; cancel goes to PurchaseClickListener in mode 1 with the new dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

public final class SetPdfPasswordListener implements View.OnClickListener {
   public final SavedEditDocumentActivity activity;
   public final Dialog dialog;

   public SetPdfPasswordListener(SavedEditDocumentActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      Dialog setPdfPasswordDialog = new Dialog(activity, R.style.ThemeWithRoundShape);
      setPdfPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      setPdfPasswordDialog.setContentView(R.layout.set_pdf_pswrd);
      setPdfPasswordDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      setPdfPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Neither the back key nor an outside touch closes this dialog; only its own controls do.
      setPdfPasswordDialog.setCancelable(false);
      setPdfPasswordDialog.setCanceledOnTouchOutside(false);
      activity.showNativeAd("nt_save_edit", (ViewGroup) setPdfPasswordDialog.findViewById(R.id.admob_native_container));
      EditText etEnterPasword = (EditText) setPdfPasswordDialog.findViewById(R.id.et_enter_pswrd);
      ImageView ivEnterPswrdShow = (ImageView) setPdfPasswordDialog.findViewById(R.id.iv_enter_pswrd_show);
      ImageView ivEnterPswrdHide = (ImageView) setPdfPasswordDialog.findViewById(R.id.iv_enter_pswrd_hide);
      EditText et_confirm_pswrd = (EditText) setPdfPasswordDialog.findViewById(R.id.et_confirm_pswrd);
      ImageView ivConfirmPswrdShow = (ImageView) setPdfPasswordDialog.findViewById(R.id.iv_confirm_pswrd_show);
      ImageView ivConfirmPswrdHide = (ImageView) setPdfPasswordDialog.findViewById(R.id.iv_confirm_pswrd_hide);
      // The text class combined with the password variation makes both fields start masked.
      etEnterPasword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      et_confirm_pswrd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // Set after setInputType because a password input type can switch a field to a monospace
      // typeface; if the asset is missing, createFromAsset throws.
      Typeface modifonts = Typeface.createFromAsset(activity.getAssets(), "font/inter_medium.ttf");
      etEnterPasword.setTypeface(modifonts);
      et_confirm_pswrd.setTypeface(modifonts);
      // Each icon of the first pair gets its own handler: show goes to SavedEditHidePasswordClick
      // and hide to SavedEditShowPasswordClick, both acting on the first field.
      ivEnterPswrdShow.setOnClickListener(new SavedEditHidePasswordClick(ivEnterPswrdShow, ivEnterPswrdHide, etEnterPasword));
      ivEnterPswrdHide.setOnClickListener(new SavedEditShowPasswordClick(ivEnterPswrdShow, ivEnterPswrdHide, etEnterPasword));
      // The confirm pair also receives the first field; on the hide icon, PasswordToggleListener
      // masks the confirm field and brings back its show icon.
      ivConfirmPswrdShow.setOnClickListener(new SavedEditHidePasswordWithConfirmClick(ivConfirmPswrdShow, ivConfirmPswrdHide, et_confirm_pswrd, etEnterPasword));
      ivConfirmPswrdHide.setOnClickListener(new PasswordToggleListener(ivConfirmPswrdShow, ivConfirmPswrdHide, et_confirm_pswrd, etEnterPasword));
      ((TextView) setPdfPasswordDialog.findViewById(R.id.tv_done)).setOnClickListener(new PasswordSaveClickListener(activity, etEnterPasword, et_confirm_pswrd, setPdfPasswordDialog));
      ((TextView) setPdfPasswordDialog.findViewById(R.id.tv_cancel)).setOnClickListener(new PurchaseClickListener(setPdfPasswordDialog, 1));
      setPdfPasswordDialog.show();
      // The caller's dialog is closed only after the new one is showing.
      dialog.dismiss();
   }
}
