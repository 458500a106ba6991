/*
 * Handles the confirm button of two dialogs, picked by mode. For 0 it hides the soft keyboard and
 * closes the text-editing panel of the document editor. For any other value it saves the group
 * document under the name typed in the input, either as a PDF or as a plain save, depending on the
 * dialog's caption. Both paths dismiss the dialog last.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import java.util.ArrayList;
import java.util.Objects;

import model.DocumentEntry;

public final class ConfirmDialogClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;

  /**
   * Holds an InputMethodManager for mode 0 and the dialog's caption TextView for any other mode.
   */
  public final Object target;

  public final EditText input;

  /**
   * Cast to DocumentEditorActivity for mode 0 and to GroupDocumentActivity otherwise.
   */
  public final BaseActivity activity;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
          DocumentEditorActivity activity =  (DocumentEditorActivity)this.activity;
          InputMethodManager imm = (InputMethodManager)this.target;
          View view = this.input;
          Dialog dialog = this.dialog;
          Objects.requireNonNull(activity);
          // A null manager skips only the keyboard step; the panel is still closed and the dialog
          // dismissed.
          if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
          // Closes the text panel and restores the main layout.
          if (activity.textEditLayout .getVisibility() == View.VISIBLE) {
            activity.editOptionsLayout .setVisibility(View.GONE);
            activity.editExtraLayout .setVisibility(View.GONE);
            activity.editHeaderLayout .setVisibility(View.GONE);
            activity.toolbarPanel .setVisibility(View.VISIBLE);
            activity.bottomPanel .setVisibility(View.VISIBLE);
            // The slide-down runs on the static instance, not on the activity passed in.
            DocumentEditorActivity current = DocumentEditorActivity.instance;
            current.slideDownAnimation(current.textEditLayout) ;
          }
          dialog.dismiss();
          break;
        }
      default:
        {
          GroupDocumentActivity activity =  (GroupDocumentActivity)this.activity;
          TextView tv_caption = (TextView)this.target;
          EditText tv_duplicate = this.input;

          ArrayList<DocumentEntry> list = GroupDocumentActivity.documents ;
          Objects.requireNonNull(activity);
          // The match is exact and case-sensitive, and any other caption goes to saveDocument.
          if (tv_caption.getText().toString().equals("Save as PDF")) {
            activity.new SavePdfTask("PDF", "",  tv_duplicate.getText().toString()).execute();
          } else {
            activity.saveDocument("", "save",  tv_duplicate.getText().toString());
          }
          dialog.dismiss();
          break;
        }
    }
}

  public ConfirmDialogClickListener(BaseActivity activity,Object target,
      EditText tv_duplicate, Dialog dialog,int mode) {
    this.mode = mode;
    this.activity = activity;
    this.target=target;
    this.input =tv_duplicate;
    this.dialog = dialog;
  }
}
