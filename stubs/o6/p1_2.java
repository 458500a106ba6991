// Stands in for a GMS measurement internal type (o6.p1_2).
package o6;

public final class p1_2 {
}
