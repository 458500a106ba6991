// Stands in for a GMS measurement internal class (o6.q1_2) holding its shared p1_2.
package o6;

public final class q1_2 {
    public static final p1_2 b = new p1_2();
}
