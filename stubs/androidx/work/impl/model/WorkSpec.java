// Stands in for androidx.work's WorkSpec: the stored description of one piece of work.
package androidx.work.impl.model;

public final class WorkSpec {
}
