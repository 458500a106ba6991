// Stands in for Google Mobile Ads' AdLoadCallback (full-screen ad load answers).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
