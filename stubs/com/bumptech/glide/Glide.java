// Stand-in for com.bumptech.glide.Glide: with() gives a RequestManager that decodes images into views and targets (g = with, obfuscated).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager g(Context context) {
        return with(context);
    }
}
