/*
 * Opens a delete confirmation dialog for the document at path from the main screen's bottom sheet,
 * then closes the sheet. The dialog shows a native ad. Its delete button goes to SaveAndSyncClick
 * with the path and the dialog, and its close icon goes to MainNoteAlignListener in mode 0.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class DeleteDocumentDialogClickListener implements android.view.View.OnClickListener {
  public final BottomSheetDialog sheet;

  public final MainActivity activity;

  /**
   * Path of the document to delete, handed on unchanged to the delete button's listener.
   */
  public final String path;

  @Override public final void onClick(android.view.View v) {
    Objects.requireNonNull(activity);
    Dialog dialog_delete = new Dialog(activity, R.style.ThemeWithRoundShape);
    dialog_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog_delete.setContentView(R.layout.delete_document_dialog);
    dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog_delete.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Neither outside taps nor the back key close it, so only the delete and close buttons,
    // through their listeners, can.
    dialog_delete.setCanceledOnTouchOutside(false);
    dialog_delete.setCancelable(false);
    activity.showNativeAd("nt_main", dialog_delete.findViewById(R .id.admob_native_container));
    TextView tv_delete = dialog_delete.findViewById(R .id.tv_delete);
    tv_delete.setOnClickListener(new SaveAndSyncClick(activity, path, dialog_delete));
    ((ImageView) dialog_delete.findViewById(R .id.iv_close)).setOnClickListener(new MainNoteAlignListener( dialog_delete, 0));
    dialog_delete.show();
    // The sheet closes only after the new dialog is shown.
    sheet.dismiss();
}

  public DeleteDocumentDialogClickListener(MainActivity activity,
      String path, BottomSheetDialog sheet) {
    this.activity = activity;
    this.path =path;
    this.sheet = sheet;
  }
}
