// Stands in for androidx.work's WorkDatabase: workSpecDao() gives the work-spec store.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public final class WorkDatabase {
    /**
     * In memory, not a Room database.
     */
    private final WorkSpecDao workSpecs = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecs;
    }
}
