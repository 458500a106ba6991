package adsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

import y5.hu2;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final String position = "op_start";

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        hu2.g(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        hu2.g(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        hu2.g(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        hu2.g(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        hu2.g(activity, "activity");
        hu2.g(outState, "outState");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        hu2.g(activity, "activity");
    }

    /**
     * The check runs before currentActivity is updated, so the ad shows only when the same
     * activity starts again.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        hu2.g(activity, "activity");
        if (hu2.a(AdManager.currentActivity, activity)) {
            AdManager adsManager = AdManager.INSTANCE;
            String position = this.position;
            hu2.g(position, "position");
            // Flags 12 include bit 4, so no container is passed.
            AdManager.showAd(activity, position, null, 12);
        }
        // Skipping the Google Mobile Ads AdActivity keeps currentActivity on the app's own
        // activity.
        if (!(activity instanceof AdActivity)) {
            AdManager.currentActivity = activity;
        }
    }
}
