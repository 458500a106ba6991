// Stands in for Firebase measurement's log-event task: one event with its name and params.
package measurement;

import android.os.Bundle;

public final class LogEventTask {
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
