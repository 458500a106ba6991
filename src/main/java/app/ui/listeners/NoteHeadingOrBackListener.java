/*
 * Runs one of two click actions on a BaseActivity target, picked by mode: mode 0 sets heading
 * level 1 in a NoteActivity editor, and any other mode sends a back press to a QRReaderActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.NoteActivity;
import com.telsano.camscannerhd.activity.QRReaderActivity;

public final class NoteHeadingOrBackListener implements View.OnClickListener {
   public final int mode;
   public final BaseActivity target;

   /**
    * The activity passed in must be the subclass that the mode casts to.
    */
   public NoteHeadingOrBackListener(BaseActivity target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(View v) {
      switch (this.mode) {
         case 0:
            ((NoteActivity) this.target).editor.setHeading(1);
            return;
         default:
            ((QRReaderActivity) this.target).onBackPressed();
            return;
      }
   }
}
