/*
 * A Glide target: when a bitmap finishes loading, it becomes the activity's original image and is
 * handed to the crop view with the crop set to the full image.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telsano.camscannerhd.activity.MultiEditActivity;

public final class MultiEditBitmapLoader extends SimpleTarget<Bitmap> {
   public final MultiEditActivity activity;

   public MultiEditBitmapLoader(MultiEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
      // The crop view receives this same bitmap on the next line.
      this.activity.originalBitmap = loadedImage;
      this.activity.cropImageView.setImageToCrop(loadedImage);
      this.activity.cropImageView.setFullImgCrop();
   }
}
