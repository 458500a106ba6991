// Stand-in for Glide's request-manager lookup under its obfuscated name (c = getRetriever, d = get(Activity)).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    public RequestManager d(Activity activity) {
        return new RequestManager(activity);
    }
}
