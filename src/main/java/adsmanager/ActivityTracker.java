/*
 * Shows the "op_start" ad whenever an activity that is already AdManager.currentActivity is
 * started again, and records each started activity other than an AdActivity as the new current
 * one. The other lifecycle callbacks only check that their arguments are non-null.
 */
package adsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final String position = "op_start";

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This check runs before the assignment below, so the ad is skipped on an activity's first
        // start and only fires when that same activity starts again, as after returning from the
        // background.
        if (Intrinsics.areEqual(AdManager.currentActivity, activity)) {
            String position = this.position;
            Intrinsics.checkNotNullParameter(position, "position");
            // Flags 12 has bit 4 set, so showAd ignores the container argument; it is null here
            // anyway.
            AdManager.showAd(activity, position, null, 12);
        }
        // The ad's own screen is left out so it never replaces the app activity that should get
        // the next start-time ad.
        if (!(activity instanceof AdActivity)) {
            AdManager.currentActivity = activity;
        }
    }
}
