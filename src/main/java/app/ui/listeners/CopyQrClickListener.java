/*
 * Handles two buttons, picked by mode. For 0 it shares a single document from the group screen and
 * closes the bottom sheet. For any other value it copies the QR reader's current result to the
 * clipboard and sets the scanner up to scan again, then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.QRReaderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import scanner.QrScannerView;
import model.DocumentEntry;

public final class CopyQrClickListener implements android.view.View.OnClickListener {
  public final BaseActivity activity;
  public final Dialog dialog;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
          GroupDocumentActivity activity =  (GroupDocumentActivity)this.activity;
          // For mode 0 the dialog passed in must be a BottomSheetDialog.
          BottomSheetDialog sheet = (BottomSheetDialog)this.dialog;
          ArrayList<DocumentEntry> list = GroupDocumentActivity.documents ;
          activity.shareDocument("Single");
          sheet.dismiss();
          break;
        }
      default:
        {
          QRReaderActivity activity =  (QRReaderActivity)this.activity;
          int i = QRReaderActivity.DEFAULT_MODE;

          // Copies the result, then restarts scanning.
          ClipboardManager clipboard = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
          // The clip carries activity.currentDocName under the label "text".
          ClipData clip = ClipData.newPlainText("text", activity.currentDocName);
          clipboard.setPrimaryClip(clip);
          Toast.makeText(activity,activity.getString(R.string.copied_clip),Toast.LENGTH_SHORT).show();
          // The scanner view is built and added to cameraContainer only once, and later clicks
          // reuse it.
          if (activity.scanner == null) {
            activity.scanner = new QrScannerView(activity);
            activity.cameraContainer.addView(activity.scanner);
          }
          // The result handler, camera id and formats are set again on each click, whether the
          // scanner is new or reused.
          activity.scanner.setResultHandler(activity);
          activity.scanner.setCameraId(activity.cameraId);
          activity.applyFormats();
          dialog.dismiss();
          break;
        }
    }
}

  public CopyQrClickListener(BaseActivity activity, Dialog dialog,int mode) {
    this.mode = mode;
    this.activity = activity;
    this.dialog=dialog;
  }
}
