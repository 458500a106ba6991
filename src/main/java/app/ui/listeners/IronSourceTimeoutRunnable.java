/*
 * Performs one of two deferred actions, picked by type. Type 0 recovers the filter screen after an
 * OutOfMemoryError by showing the unfiltered bitmap and closing progress. Any other type reports a
 * timed-out ad load to the listener, tagged "IRON_SOURCE", with an AdError reading "Time Out".
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.CurrentFilterActivity;

import adsmanager.AdError;
import quanofen.AdLoader;
import adunits.IronSourceListener;

import kotlin.jvm.internal.Intrinsics;

public final class IronSourceTimeoutRunnable implements Runnable {

    public final Object owner;
    public final Object second;
    public final int type;

    public IronSourceTimeoutRunnable(Object owner,
                                     Object second,
                                     int type) {
        this.type = type;
        this.owner = owner;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                CurrentFilterActivity activity = (CurrentFilterActivity) this.owner;
                OutOfMemoryError e = (OutOfMemoryError) this.second;
                // The original bitmap replaces the failed filtered one, so the preview still shows
                // a valid image.
                activity.filteredBitmap = activity.originalBitmap;
                activity.previewImage.setImageBitmap(activity.filteredBitmap);
                e.printStackTrace();
                activity.dismissProgress();
                return;
            default:
                IronSourceListener listener = (IronSourceListener) this.owner;
                AdLoader.AdLoadResult result = (AdLoader.AdLoadResult) this.second;
                // Throws before reporting if the listener is null.
                Intrinsics.checkNotNullParameter(listener, "this$0");
                listener.onAdFailed("IRON_SOURCE", result, new AdError("Time Out"));
        }
    }
}
