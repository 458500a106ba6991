/*
 * Adapts ironSource interstitial load callbacks to an IronSourceListener. It forwards "ready" and
 * "load failed", each with the result bound at construction, to the unit's once-per-result
 * handlers.
 */
package adunits;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import adsmanager.AdError;
import quanofen.AdLoader;

public class IronSourceInterstitialListener implements InterstitialListener {
    public final IronSourceListener unit;
    public final AdLoader.AdLoadResult result;

    public IronSourceInterstitialListener(IronSourceListener unit, AdLoader.AdLoadResult result) {
        this.unit = unit;
        this.result = result;
    }

    @Override
    public void onInterstitialAdReady() {
        unit.onAdLoaded(result);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // Uses the SDK's error message as the text of the AdError handed to the result.
        unit.onAdFailed("IRON_SOURCE", result, new AdError(error.getErrorMessage()));
    }
}
