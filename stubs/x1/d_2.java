// Stands in for androidx.work's WorkConstraintsTracker (x1.d_2); with no constraint trackers here, every constraint counts as met.
package x1;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.List;

import z1.o_2;

public final class d_2 {
    public d_2(o_2 trackers, ConstraintTrackingWorker callback) {
    }

    public void d(List<b2.s_2> workSpecs) {
    }

    public boolean c(String workSpecId) {
        return true;
    }
}
