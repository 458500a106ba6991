// Stands in for the R8 helper u.g_2: ordinal of an unboxed enum (stored as ordinal + 1).
package u;

public final class g_2 {
    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
