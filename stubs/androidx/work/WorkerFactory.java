// Stands in for androidx.work.WorkerFactory; createWorkerWithDefaultFallback builds by reflection, null on failure.
package androidx.work;

import android.content.Context;
import android.util.Log;

public class WorkerFactory {
    /**
     * Goes straight to reflection; WorkManager first asks the factory's own createWorker.
     */
    public final ListenableWorker createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters params) {
        try {
            return Class.forName(workerClassName).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, params);
        } catch (Throwable e) {
            Log.e("WM-WorkerFactory", "Could not instantiate " + workerClassName, e);
            return null;
        }
    }
}
