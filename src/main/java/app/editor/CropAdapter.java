/*
 * Defines the view holder for crop rows, which looks up the row's CropImageView once when the row
 * is created.
 */
package app.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import me.pqpo.smartcropperlib.view.CropImageView;

/** Holds the crop row type that CropImageTarget fills. */
public class CropAdapter {
    public static class CropHolder extends RecyclerView.ViewHolder {
        public final CropImageView cropImageView;

        public CropHolder(View view) {
            super(view);
            cropImageView = view.findViewById(R.id.crop_image_view);
        }
    }
}
