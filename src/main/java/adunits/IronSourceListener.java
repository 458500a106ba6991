/*
 * Loads ironSource ads for one placement and reports each load's outcome to an
 * AdLoader.AdLoadResult. Banners load here directly. Interstitial and rewarded SDK callbacks
 * arrive through the listener classes that wrap this unit. All outcomes pass through onAdLoaded
 * and onAdFailed, which answer each result object at most once and record the outcome in loaded.
 */
package adunits;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import adsmanager.AdError;
import quanofen.AdLoader;

/**
 * One ironSource unit of a placement; adUnitId is the ironSource app key. Each load answers its
 * result once (loaded, failed, or the provider's 10 s timeout).
 */
public class IronSourceListener {
    public final String position;
    public final int type;
    public final String adUnitId;
    public Object ad;
    /**
     * True after the most recent answer was a success, false after a failure.
     */
    public boolean loaded;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The result object answered last. A repeat answer to the same object is dropped.
     */
    AdLoader.AdLoadResult answered;

    public IronSourceListener(String position, int type, String adUnitId) {
        this.position = position;
        this.type = type;
        this.adUnitId = adUnitId;
    }

    public void loadBanner(Activity activity, ISBannerSize size, AdLoader.AdLoadResult result) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, size);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Set before onAdLoaded so that code reacting to the result already finds the
                // banner in ad.
                ad = banner;
                onAdLoaded(result);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                onAdFailed("IRON_SOURCE", result, new AdError(error.getErrorMessage()));
            }
        });
        IronSource.loadBanner(banner);
    }

    /**
     * Answers only if result differs from the last one answered. The first call with a null result
     * is dropped, because answered starts out null. The handler is cleared so nothing queued on it
     * runs after the answer.
     */
    public void onAdLoaded(AdLoader.AdLoadResult result) {
        if (result == answered) return;
        answered = result;
        handler.removeCallbacksAndMessages(null);
        loaded = true;
        result.onLoaded();
    }

    /**
     * Follows the same once-per-result rule as onAdLoaded. After a success, a later failure for
     * the same result is dropped, and loaded stays true.
     */
    public void onAdFailed(String network, AdLoader.AdLoadResult result, AdError error) {
        if (result == answered) return;
        answered = result;
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        result.onError(error);
    }
}
