// Stands in for Firebase Performance's MemoryGaugeCollector (renamed gauges.GaugeSampler): samples the used Java heap.
package gauges;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import perflogging.PerfLogger;
import perfreadings.MetricReading;
import timing.TimeReference;

public final class GaugeSampler {
    public static final PerfLogger logger = new PerfLogger();

    public final Queue<MetricReading> readings = new ConcurrentLinkedQueue<>();

    public MetricReading sampleReading(TimeReference time) {
        if (time == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new MetricReading(time.micros, (runtime.totalMemory() - runtime.freeMemory()) / 1024L);
    }
}
