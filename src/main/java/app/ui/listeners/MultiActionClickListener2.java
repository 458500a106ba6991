/*
 * Runs one of three click actions picked by mode: mode 0 dismisses a Dialog, mode 1 moves a
 * MultiEditActivity back one image and reloads it for cropping, and any other mode inserts a to-do
 * item in a NoteActivity editor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.activity.MultiEditActivity;
import com.telsano.camscannerhd.activity.NoteActivity;

public final class MultiActionClickListener2 implements View.OnClickListener {
   public final int mode;
   public final Object target;

   public MultiActionClickListener2(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(View v) {
      switch (this.mode) {
         case 0:
            ((Dialog) this.target).dismiss();
            return;
         case 1:
            MultiEditActivity activity = (MultiEditActivity) this.target;
            int currentPosition = activity.currentPosition;
            // On the first image the position stays at 0, so the same image is loaded again.
            if (currentPosition > 0) {
               currentPosition--;
               activity.currentPosition = currentPosition;
            }
            // Requested as a Bitmap because the crop loader takes a Bitmap.
            Glide.with(activity.getApplicationContext()).asBitmap().load(activity.imagePaths.get(activity.currentPosition)).into(new MultiEditCropLoader(activity));
            // Runs as soon as the load request is queued; the bitmap itself arrives later through
            // MultiEditCropLoader.
            activity.onPositionChanged();
            return;
         default:
            ((NoteActivity) this.target).editor.insertTodo();
            return;
      }
   }
}
