// Stands in for Firebase Performance's AndroidLogger (renamed perflogging.PerfLogger).
package perflogging;

public final class PerfLogger {
}
