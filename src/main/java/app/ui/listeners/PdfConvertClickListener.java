/*
 * Starts a ConvertPdfTask on the main screen for the document at path, then closes the bottom
 * sheet the option was picked from.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PdfConvertClickListener implements android.view.View.OnClickListener {
  public final BottomSheetDialog sheet;

  public final MainActivity activity;

  public final String path;

  @Override public final void onClick(android.view.View v) {
    activity.new ConvertPdfTask(path).execute();
    sheet.dismiss();
}

  public PdfConvertClickListener(MainActivity activity, String path,
      BottomSheetDialog sheet) {
    this.activity = activity;
    this.path =path;
    this.sheet = sheet;
  }
}
