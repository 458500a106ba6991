package app.editor;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap and shows it in the holder's crop view with the whole image selected.
 */
public final class CropImageTarget extends c3.g_2 {
    public final CropAdapter.CropHolder cropView;

    public CropImageTarget(CropAdapter.CropHolder cropView) {
        super();
        this.cropView = cropView;
    }

    @Override
    public final void a(Object obj, d3.d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        // The image is set first so the full-image crop applies to this bitmap.
        this.cropView.cropImageView.setImageToCrop(bitmap);
        this.cropView.cropImageView.setFullImgCrop();
    }
}
