/*
 * Runs from a bottom sheet and replaces it with a confirmation dialog for deleting the document at
 * one index. The dialog also gets a native ad, its delete control goes to
 * GroupDocumentPageRemoveClick and its close icon to DialogNoteSaveListener in mode 0.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;

public final class DeleteDocumentDialogListener implements View.OnClickListener {
   public final GroupDocumentActivity activity;
   /**
    * Not used here; it is passed unchanged to GroupDocumentPageRemoveClick, which acts on it when
    * delete is tapped.
    */
   public final int documentIndex;
   public final BottomSheetDialog bottomSheet;

   public DeleteDocumentDialogListener(GroupDocumentActivity activity, int documentIndex, BottomSheetDialog bottomSheet) {
      this.activity = activity;
      this.documentIndex = documentIndex;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public void onClick(View v) {
      int i = this.documentIndex;
      BottomSheetDialog bottomSheetDialog = this.bottomSheet;
      Dialog DeleteDocEntryDialog = new Dialog(activity, R.style.ThemeWithRoundShape);
      DeleteDocEntryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      DeleteDocEntryDialog.setContentView(R.layout.delete_document_dialog);
      // A transparent window background means only the layout's own drawing shows around the
      // content.
      DeleteDocEntryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      DeleteDocEntryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Both outside touches and the back key are disabled, so the dialog closes only through its
      // own delete and close controls.
      DeleteDocEntryDialog.setCanceledOnTouchOutside(false);
      DeleteDocEntryDialog.setCancelable(false);
      activity.showNativeAd("nt_group_document", (ViewGroup) DeleteDocEntryDialog.findViewById(R.id.admob_native_container));
      ((TextView) DeleteDocEntryDialog.findViewById(R.id.tv_delete)).setOnClickListener(new GroupDocumentPageRemoveClick(activity, i, DeleteDocEntryDialog));
      ((ImageView) DeleteDocEntryDialog.findViewById(R.id.iv_close)).setOnClickListener(new DialogNoteSaveListener(DeleteDocEntryDialog, 0));
      DeleteDocEntryDialog.show();
      // The sheet is dismissed only after show(), so the confirmation takes its place on screen.
      bottomSheetDialog.dismiss();
   }
}
