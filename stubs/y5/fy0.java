// Stands in for a GMS ads internal listener interface (y5.fy0).
package y5;

public interface fy0 {
    void c(Object value, a_2 callback);
}
