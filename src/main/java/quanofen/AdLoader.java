/*
 * Defines the contract each ad network implements. loadAdUnits prepares its units, loadAd reports
 * through an AdLoadResult, and showAd puts loaded content into a container.
 */
package quanofen;

import android.app.Activity;
import android.view.ViewGroup;

import adsmanager.AdError;

/**
 * One ad network: fills its units, loads a placement and shows what it loaded.
 */
public abstract class AdLoader {
    public abstract void loadAdUnits();

    public abstract void loadAd(Activity activity, String position, AdLoadResult listener);

    public abstract void showAd(Activity activity, String position, ViewGroup adContainer);

    public abstract static class AdLoadResult {
        public abstract void onLoaded();

        public abstract void onFailed(AdError error);

        /**
         * An error is treated as a failure by default, so a subclass only has to implement
         * onFailed unless it must tell the two apart.
         */
        public void onError(AdError error) {
            onFailed(error);
        }
    }
}
