/*
 * Replaces the main screen's bottom sheet with a dialog that offers two save rows for the document
 * at path, plus a close icon and a native ad. Each row's listener receives the activity, the path,
 * the label and the new dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class SavePdfOptionClickListener implements android.view.View.OnClickListener {
  public final BottomSheetDialog sheet;

  /**
   * Passed on unchanged to both row listeners.
   */
  public final TextView label;

  public final MainActivity activity;

  public final String path;

  @Override public final void onClick(android.view.View v) {
    Objects.requireNonNull(activity);
    Dialog dialog = new Dialog(activity, R.style.ThemeWithRoundShape);
    // The transparent background lets the rounded theme shape show.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.save_pdf_dialog_main);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Neither the back key nor an outside tap closes the dialog; only the listeners on its rows
    // and close icon can.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    activity.showNativeAd("nt_main", dialog.findViewById(R .id.admob_native_container));
    // rl_save_pdf goes to SavePdfDialogListener and rl_save_pdf_pswrd to SaveNameListener, both
    // with the same four arguments.
    RelativeLayout removePdf = dialog.findViewById(R.id.rl_save_pdf);
    removePdf.setOnClickListener(new SavePdfDialogListener(activity, path, label, dialog));
    RelativeLayout addTopassword = dialog.findViewById(R.id.rl_save_pdf_pswrd);
    addTopassword.setOnClickListener(new SaveNameListener(activity, path, label, dialog));
    ((ImageView) dialog.findViewById(R .id.iv_close)).setOnClickListener(new NoteOrGroupClickListener( dialog, 0));
    dialog.show();
    sheet.dismiss();
}

  public SavePdfOptionClickListener(MainActivity activity,
      String path, TextView label, BottomSheetDialog sheet) {
    this.activity = activity;
    this.path =path;
    this.label = label;
    this.sheet = sheet;
  }
}
