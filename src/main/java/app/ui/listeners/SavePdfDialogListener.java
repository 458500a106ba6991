/*
 * Replaces one dialog with a "Save as PDF" dialog. The text typed in the first dialog becomes the
 * prefilled PDF name, and a native ad is loaded. The done control hands the title view, name field
 * and document name to SaveDocumentClick, and cancel goes to MainNoteJustifyListener in mode 0.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.MainActivity;

public final class SavePdfDialogListener implements View.OnClickListener {
   public final MainActivity activity;
   public final String docName;
   public final TextView nameView;
   public final Dialog dialog;

   public SavePdfDialogListener(MainActivity activity, String docName, TextView nameView, Dialog dialog) {
      this.activity = activity;
      this.docName = docName;
      this.nameView = nameView;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Read before the new dialog is built, so the typed text is kept even though the first
      // dialog is dismissed at the end.
      String typedName = nameView.getText().toString();
      Dialog alertDialog = new Dialog(activity, R.style.ThemeWithRoundShape);
      alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      alertDialog.setContentView(R.layout.save_pdf_dialog_sub);
      alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Outside touches and the back key are both disabled, so only done or cancel close this
      // dialog.
      alertDialog.setCanceledOnTouchOutside(false);
      alertDialog.setCancelable(false);
      activity.showNativeAd("nt_main", (ViewGroup) alertDialog.findViewById(R.id.admob_native_container));
      TextView tvSaveDocTitle = (TextView) alertDialog.findViewById(R.id.tv_title);
      EditText etPdfName = (EditText) alertDialog.findViewById(R.id.et_pdf_name);
      tvSaveDocTitle.setText("Save as PDF");
      etPdfName.setText(typedName);
      // Puts the cursor at the end of the prefilled name, for example position 5 for "Scan1", so
      // typing adds to the name.
      etPdfName.setSelection(etPdfName.length());
      ((TextView) alertDialog.findViewById(R.id.tv_done)).setOnClickListener(new SaveDocumentClick(activity, tvSaveDocTitle, docName, etPdfName, alertDialog));
      ((TextView) alertDialog.findViewById(R.id.tv_cancel)).setOnClickListener(new MainNoteJustifyListener(alertDialog, 0));
      alertDialog.show();
      dialog.dismiss();
   }
}
