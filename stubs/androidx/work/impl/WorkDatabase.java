// Stands in for androidx.work's WorkDatabase: x() gives the work-spec store.
package androidx.work.impl;

import b2.t_2;

public final class WorkDatabase {
    private final t_2 workSpecs = new t_2();

    public t_2 x() {
        return workSpecs;
    }
}
