// Stands in for androidx.work's constraint Trackers (z1.o_2); this host tracks no battery, network or storage state.
package z1;

public final class o_2 {
}
