/*
 * Loads the image file at path into imageView through Glide, tied to the view's context.
 */
package helpers;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picker thumbnail from the image's file. */
public class ImageLoader {
    public void loadImage(long id, String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
