// Stands in for androidx.work's WorkConstraintsTrackerImpl; with no constraint trackers here, every constraint counts as met.
package androidx.work.impl.constraints;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkConstraintsTrackerImpl {
    public WorkConstraintsTrackerImpl(Trackers trackers, ConstraintTrackingWorker callback) {
    }

    /**
     * Ignores its work specs; WorkManager starts tracking their constraints.
     */
    public void replace(Iterable<WorkSpec> workSpecs) {
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
