// Stand-in for com.bumptech.glide.RequestManager: starts a load of a drawable or a file path.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<Drawable>(context, false).load(resourceId);
    }

    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<Drawable>(context, false).load(path);
    }
}
