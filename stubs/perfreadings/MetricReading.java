// Stands in for Firebase Performance's memory gauge reading (renamed perfreadings.MetricReading).
package perfreadings;

public final class MetricReading {
    public final long timestampMicros;
    public final long usedHeapKb;

    public MetricReading(long timestampMicros, long usedHeapKb) {
        this.timestampMicros = timestampMicros;
        this.usedHeapKb = usedHeapKb;
    }
}
