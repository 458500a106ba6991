/*
 * Closes a confirmation dialog and then finishes the document editor; editor must be non-null,
 * since requireNonNull throws before anything is dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import java.util.Objects;

public final class ExitEditorClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;

  public final DocumentEditorActivity editor;

  @Override public final void onClick(android.view.View v) {
    Objects.requireNonNull(editor);
    dialog.dismiss();
    editor.finish();
}

  public ExitEditorClickListener(DocumentEditorActivity editor, Dialog dialog) {
    this.editor = editor;
    this.dialog = dialog;
  }
}
