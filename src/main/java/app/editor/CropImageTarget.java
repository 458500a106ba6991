/*
 * Receives a bitmap loaded by Glide, hands it to a CropHolder's crop view, and then sets the crop
 * to the whole image.
 */
package app.editor;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CropImageTarget extends SimpleTarget<Bitmap> {
    public final CropAdapter.CropHolder cropView;

    public CropImageTarget(CropAdapter.CropHolder cropView) {
        super();
        this.cropView = cropView;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.cropView.cropImageView.setImageToCrop(bitmap);
        // Called after setImageToCrop, so it acts on the bitmap just delivered.
        this.cropView.cropImageView.setFullImgCrop();
    }
}
