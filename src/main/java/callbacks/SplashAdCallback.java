/*
 * Handles the splash screen's start ad. Whether the ad loads or fails, the splash goes on to the
 * next screen, so startup never stalls on the ad.
 */
package callbacks;

import com.telsano.camscannerhd.activity.SplashActivity;

import adsmanager.AdError;
import adsmanager.AdManager;

/**
 * The splash's start ad: shown once loaded; the next screen opens whether it showed or failed.
 */
public final class SplashAdCallback extends AdManager.AdLoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        // Shows the "op_start" ad.
        AdManager.showAd(activity, "op_start", null, 12);
        // Called right after showAd returns, without waiting for the ad to close.
        SplashActivity.launchNextScreen(activity);
    }

    @Override
    public void onError(AdError error) {
        SplashActivity.launchNextScreen(activity);
    }
}
