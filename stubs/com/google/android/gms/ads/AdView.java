// Stands in for Google Mobile Ads' banner AdView: a plain view showing its ad's text once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, while the SDK's AdView uses it and needs it set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(adUnitId, () -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Test Ad");
            addView(text);
            if (adListener != null) adListener.onAdLoaded();
        }, null, adListener);
    }
}
