// Stands in for Firebase Performance's Timer (renamed timing.TimeReference): the moment it was made, in microseconds.
package timing;

public final class TimeReference {
    public final long micros = System.currentTimeMillis() * 1000L;
}
