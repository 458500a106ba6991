// Stands in for the R8-outlined helper ib.c_2: a unique file name (current time in ms) ending in the suffix.
package ib;

public final class c_2 {
    private static long last;

    public static synchronized String a(StringBuilder builder, String suffix) {
        last = Math.max(System.currentTimeMillis(), last + 1);
        return builder.append(last).append(suffix).toString();
    }
}
