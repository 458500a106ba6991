/*
 * For mode 0 sets the note editor's current text to heading level 3, and for any other value
 * dismisses the dialog held as target.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.telsano.camscannerhd.activity.NoteActivity;
import com.telsano.camscannerhd.activity.SavedDocumentActivity;

public final class HeadingOrDismissClickListener implements android.view.View.OnClickListener {
  /**
   * A NoteActivity for mode 0 and a Dialog otherwise; a mismatch throws ClassCastException.
   */
  public final Object target;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
          ((NoteActivity)target).editor.setHeading(3);
          break;
        }
      default:
        {
          Dialog dialog = (Dialog)target;
          int i = SavedDocumentActivity.currentPosition ;
          dialog.dismiss();
          break;
        }
    }
}

  public HeadingOrDismissClickListener(Object target, int mode) {
    this.mode = mode;
    this.target=target;
  }
}
