// Stands in for a GMS ads internal factory (y5.ls0) made with a kind.
package y5;

public final class ls0 {
    public final int a;

    public ls0(int kind) {
        this.a = kind;
    }
}
