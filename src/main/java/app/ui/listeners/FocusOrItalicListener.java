/*
 * Runs one of two click actions picked by mode: mode 0 gives focus to an EditText target, and any
 * other mode sets italic through a NoteActivity target's editor.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.telsano.camscannerhd.activity.NoteActivity;

public final class FocusOrItalicListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   /**
    * The target must match the type that the mode casts to.
    */
   public FocusOrItalicListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(View v) {
      switch (this.mode) {
         case 0:
            ((EditText) this.target).requestFocus();
            return;
         default:
            ((NoteActivity) this.target).editor.setItalic();
      }
   }
}
