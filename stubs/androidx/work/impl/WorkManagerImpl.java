// Stands in for androidx.work's WorkManagerImpl: the process-wide database and trackers; no scheduler.
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;

    private final WorkDatabase workDatabase = new WorkDatabase();
    private final Trackers trackers = new Trackers();

    /**
     * Creates itself on first call; WorkManager's throws when not initialized and no configuration
     * provider exists.
     */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    public WorkDatabase getWorkDatabase() {
        return workDatabase;
    }

    public Trackers getTrackers() {
        return trackers;
    }
}
