// Stands in for a GMS ads internal callback type (y5.a_2).
package y5;

public interface a_2 {
    void b(Object value);
}
