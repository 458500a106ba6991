// Stand-in for com.bumptech.glide.Glide: with() gives a RequestManager that decodes images into views and targets.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
