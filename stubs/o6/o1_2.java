// Stands in for a GMS measurement flag-value supplier interface (o6.o1_2).
package o6;

public interface o1_2 {
    Object zza_2();
}
