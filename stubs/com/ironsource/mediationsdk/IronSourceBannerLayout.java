// Stands in for the ironSource SDK's IronSourceBannerLayout: a plain view showing its ad's text.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        // The size is ignored here, while the SDK's banner layout is sized by it.
        super(activity);
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
