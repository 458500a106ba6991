/*
 * Starts a SharePdfTask on the group screen with docName and the "all" argument, then closes the
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.telsano.camscannerhd.activity.GroupDocumentActivity;

import java.util.ArrayList;

import model.DocumentEntry;

public final class PdfExportClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;

  public final GroupDocumentActivity activity;

  public final String docName;

  @Override public final void onClick(android.view.View v) {
    ArrayList<DocumentEntry> list = GroupDocumentActivity.documents;
    // The dialog closes as soon as execute returns, while the task may still be running.
    activity.new SharePdfTask("PDF", "", "", docName, "all").execute();
    dialog.dismiss();
}

  public PdfExportClickListener(GroupDocumentActivity activity,
      String docName, Dialog dialog) {
    this.activity = activity;
    this.docName =docName;
    this.dialog = dialog;
  }
}
