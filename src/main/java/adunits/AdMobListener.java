/*
 * Loads one AdMob ad of a given type and reports the outcome to one AdLoader.AdLoadResult. loadAd
 * records the result as pending, arms a 10 s timeout on the main-thread handler, then starts the
 * load that fits the type. Every answer, whether from the SDK or the timeout, passes through
 * loaded or onAdFailed. These clear pending and the handler, so only the first answer to the
 * current load reaches the result. Starting a new load replaces pending, so late callbacks from an
 * earlier load are ignored.
 */
package adunits;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adsmanager.AdError;
import app.ui.listeners.AdMobTimeoutRunnable;
import quanofen.AdLoader;
import quanofen.GsmAdsManager;

/**
 * One AdMob unit of a placement. A load answers its result once: loaded, failed or timed out
 * after 10 s; a later answer to the same load is dropped.
 */
public class AdMobListener {
    public final String position;
    public final int type;
    public final String adUnitId;
    /**
     * Holds the last loaded ad (an InterstitialAd, AppOpenAd, AdView or native ad, by type).
     * Full-screen ads are cleared back to null once dismissed.
     */
    public Object ad;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The result still waiting for an answer, or null once it has been answered.
     */
    AdLoader.AdLoadResult pending;

    public AdMobListener(String position, int type, String adUnitId) {
        this.position = position;
        this.type = type;
        this.adUnitId = adUnitId;
    }

    public void loadAd(Activity activity, AdRequest request, AdLoader.AdLoadResult result) {
        pending = result;
        // Clears any timeout left by an earlier load, so it cannot fire against this new one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new AdMobTimeoutRunnable(this, result, 1), 10000L);
        // Shared by the interstitial and app-open paths: after the ad is dismissed, ad goes back
        // to null so the same full-screen ad is not shown twice.
        FullScreenContentCallback shownOnce = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ad = null;
            }
        };
        switch (type) {
            case GsmAdsManager.INTER:
                InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(shownOnce);
                        loaded(interstitialAd, result);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onAdFailed("AD_MOB", result, new AdError(error.getMessage()));
                    }
                });
                break;
            case GsmAdsManager.OPEN:
                AppOpenAd.load(activity, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        appOpenAd.setFullScreenContentCallback(shownOnce);
                        loaded(appOpenAd, result);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onAdFailed("AD_MOB", result, new AdError(error.getMessage()));
                    }
                });
                break;
            case GsmAdsManager.BANNER:
            case GsmAdsManager.SMART:
            case GsmAdsManager.LARGE:
                // One branch serves all three banner types; the size is the only difference:
                // BANNER gives AdSize.BANNER, SMART gives SMART_BANNER, and LARGE gives
                // LARGE_BANNER.
                AdView adView = new AdView(activity);
                adView.setAdSize(type == GsmAdsManager.BANNER ? AdSize.BANNER
                        : type == GsmAdsManager.SMART ? AdSize.SMART_BANNER : AdSize.LARGE_BANNER);
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(new Failures(result) {
                    @Override
                    public void onAdLoaded() {
                        loaded(adView, result);
                    }
                });
                adView.loadAd(request);
                break;
            case GsmAdsManager.NATIVE:
                // Written with the full package name because the plain name AdLoader in this file
                // means quanofen.AdLoader.
                new com.google.android.gms.ads.AdLoader.Builder(activity, adUnitId)
                        .forNativeAd(nativeAd -> loaded(nativeAd, result))
                        .withAdListener(new Failures(result))
                        .build()
                        .loadAd(request);
                break;
            default:
                // An unknown type fails at once. pending already equals result, so the failure is
                // delivered and the timeout just posted is cancelled.
                onAdFailed("AD_MOB", result, new AdError("Ad do not have"));
        }
    }

    /**
     * Drops the answer unless result is still the pending one. A load that was superseded, or
     * already answered or timed out, cannot overwrite ad or call its result a second time.
     */
    void loaded(Object loadedAd, AdLoader.AdLoadResult result) {
        if (result != pending) return;
        pending = null;
        handler.removeCallbacksAndMessages(null);
        ad = loadedAd;
        if (result != null) result.onLoaded();
    }

    /**
     * Uses the same pending check as loaded, so a failure that comes after a success or a timeout
     * is ignored. The network argument is not read here.
     */
    public void onAdFailed(String network, AdLoader.AdLoadResult result, AdError error) {
        if (result != pending) return;
        pending = null;
        handler.removeCallbacksAndMessages(null);
        if (result != null) result.onError(error);
    }

    /**
     * A banner and native ad listener that turns load failures into onAdFailed for the result it
     * was built with.
     */
    class Failures extends AdListener {
        final AdLoader.AdLoadResult result;

        Failures(AdLoader.AdLoadResult result) {
            this.result = result;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            onAdFailed("AD_MOB", result, new AdError(error.getMessage()));
        }
    }
}
