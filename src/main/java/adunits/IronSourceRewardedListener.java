/*
 * Adapts ironSource rewarded-video availability changes to an IronSourceListener's once-per-result
 * answers. Availability becoming true counts as loaded, and false as a "No Fill" failure.
 */
package adunits;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import adsmanager.AdError;
import quanofen.AdLoader;

public class IronSourceRewardedListener implements RewardedVideoListener {
    public final IronSourceListener unit;
    public final AdLoader.AdLoadResult result;

    public IronSourceRewardedListener(IronSourceListener unit, AdLoader.AdLoadResult result) {
        this.unit = unit;
        this.result = result;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Only the first change after a load reaches the result. If availability later flips for
        // the same result object, the unit drops it.
        if (available) {
            unit.onAdLoaded(result);
        } else {
            unit.onAdFailed("IRON_SOURCE", result, new AdError("No Fill"));
        }
    }
}
