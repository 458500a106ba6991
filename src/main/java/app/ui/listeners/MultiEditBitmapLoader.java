package app.ui.listeners;

import android.graphics.Bitmap;

import com.telsano.camscannerhd.activity.MultiEditActivity;

/**
 * Receives a loaded image for the multi-edit screen and shows it in the crop view with the whole
 * image selected.
 */
public final class MultiEditBitmapLoader extends c3.g_2 {
   public final MultiEditActivity activity;

   public MultiEditBitmapLoader(MultiEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(Object bitmap, d3.d_2 theTransition) {
      Bitmap loadedImage = (Bitmap) bitmap;
      // Stored first, so the activity keeps the same bitmap that the crop view displays.
      this.activity.originalBitmap = loadedImage;
      this.activity.cropImageView.setImageToCrop(loadedImage);
      this.activity.cropImageView.setFullImgCrop();
   }
}
