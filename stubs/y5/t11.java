// Stands in for a GMS ads internal parser/writer (y5.t11) made with a kind.
package y5;

public final class t11 {
    public final int a;

    public t11(int kind) {
        this.a = kind;
    }
}
