// Stands in for Firebase measurement's client (zzef): keeps the logged events in memory.
package measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeasurementClient {
    public final List<LogEventTask> events = Collections.synchronizedList(new ArrayList<>());

    public void enqueue(LogEventTask task) {
        events.add(task);
    }
}
