// Stands in for a GMS ads once-only listener holder (y5.fu0): value a, callback b, flag c once called.
package y5;

public final class fu0 {
    public final Object a;
    public final a_2 b;
    public boolean c;

    public fu0(Object value, a_2 callback) {
        this.a = value;
        this.b = callback;
    }
}
