// Stands in for Google Mobile Ads' AdLoader, which loads native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    final String adUnitId;
    final NativeAd.OnNativeAdLoadedListener onLoaded;
    final AdListener listener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onLoaded = builder.onLoaded;
        listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(adUnitId, () -> {
            onLoaded.onNativeAdLoaded(new NativeAd("Test Ad", "This is a test ad."));
            if (listener != null) listener.onAdLoaded();
        }, null, listener);
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener onLoaded;
        AdListener listener;

        /**
         * The context is ignored here, while the SDK's builder keeps it to load the ad.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
