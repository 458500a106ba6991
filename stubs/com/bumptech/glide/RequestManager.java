// Stand-in for com.bumptech.glide.RequestManager: starts a load of a drawable, file, path, URI or bitmap (i = asBitmap, l = load(Integer), obfuscated).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<Bitmap> i() {
        return asBitmap();
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<Drawable>(context, false).load(resourceId);
    }

    public RequestBuilder<Drawable> l(Integer resourceId) {
        return load(resourceId);
    }

    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<Drawable>(context, false).load(path);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>(context, false).load(file);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return new RequestBuilder<Drawable>(context, false).load(uri);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return new RequestBuilder<Drawable>(context, false).load(bitmap);
    }
}
