// Stands in for a GMS internal marker interface (ec.w_2).
package ec;

public interface w_2 {
}
