// Stand-in for com.bumptech.glide.RequestBuilder: decodes its drawable or file path at once and sets it into an ImageView or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<T> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String path) {
        model = path;
        return this;
    }

    public RequestBuilder<T> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    /**
     * Decodes on the calling thread and sets the image before returning; Glide loads
     * asynchronously.
     */
    public void into(ImageView view) {
        if (model instanceof Integer && !asBitmap) {
            view.setImageDrawable(context.getDrawable((Integer) model));
            return;
        }
        int width = view.getWidth(), height = view.getHeight();
        // An unmeasured view is sized to the screen here; Glide waits for layout instead.
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        Bitmap bitmap = decode(width, height);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @SuppressWarnings("unchecked")
    public void into(SimpleTarget<T> target) {
        Object resource;
        if (model instanceof Integer && !asBitmap) {
            resource = context.getDrawable((Integer) model);
        } else {
            Bitmap bitmap = decode(0, 0);
            resource = bitmap == null || asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        }
        // A failed decode is dropped silently; Glide calls the target's onLoadFailed.
        if (resource != null) {
            target.onResourceReady((T) resource, null);
        }
    }

    /** Decodes the model, subsampled to no less than width x height (0 = full size). */
    private Bitmap decode(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return decode(options);
    }

    private Bitmap decode(BitmapFactory.Options options) {
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model, options);
        }
        String path = (String) model;
        if (path == null) {
            return null;
        }
        if (!path.contains("://")) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
