// Stands in for androidx.work's constraint Trackers; this host tracks no battery, network or storage state.
package androidx.work.impl.constraints.trackers;

public final class Trackers {
}
