/*
 * Performs one of two deferred actions, picked by type. Type 0 puts the unedited bitmap back in
 * the multi-edit screen after an OutOfMemoryError and closes the progress indicator. Any other
 * type takes one gauge reading for a time reference.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.MultiEditActivity;

import gauges.GaugeSampler;
import perflogging.PerfLogger;
import perfreadings.MetricReading;
import timing.TimeReference;

public final class ImageTaskRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public ImageTaskRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MultiEditActivity activity = (MultiEditActivity) this.first;
                OutOfMemoryError e = (OutOfMemoryError) this.second;
                activity.editedBitmap = activity.originalBitmap;
                activity.cropImageView.setImageBitmap(activity.editedBitmap);
                e.printStackTrace();
                activity.dismissProgress();
                return;
            default:
                GaugeSampler ref = (GaugeSampler) this.first;
                TimeReference task = (TimeReference) this.second;
                PerfLogger log = GaugeSampler.logger;
                // A null reading is dropped, so the readings list holds only successful samples.
                MetricReading result = ref.sampleReading(task);
                if (result != null) {
                    ref.readings.add(result);
                    return;
                }
        }
    }
}
