// Stands in for kotlin.Pair under the short name if_.e_2 (the package "if" is a Java keyword).
package if_;

public final class e_2<A, B> {
    public final A a;
    public final B b;

    public e_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
