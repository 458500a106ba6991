// Stand-in for com.bumptech.glide.request.target.SimpleTarget: the target a RequestBuilder hands the loaded resource to.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> {
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
