// Stands in for a GMS ads internal callback interface (y5.xs0).
package y5;

public interface xs0 {
    void zza(Object value);
}
