// Stands in for androidx.work's WorkSpecDao: work specs kept in memory by id.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecDao {
    /**
     * Never filled, so lookups give null.
     */
    private final Map<String, WorkSpec> workSpecs = new ConcurrentHashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return workSpecs.get(id);
    }
}
