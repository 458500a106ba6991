/*
 * Runs one of two click actions picked by mode: mode 0 sends a back press to a NoteActivity
 * target, and any other mode dismisses a Dialog target.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class BackOrDismissListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   /**
    * The target must be the type that the mode casts to, or onClick throws ClassCastException.
    */
   public BackOrDismissListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(View v) {
      switch (this.mode) {
         case 0:
            ((NoteActivity) this.target).onBackPressed();
            return;
         default:
            ((Dialog) this.target).dismiss();
      }
   }
}
