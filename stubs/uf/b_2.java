// Stands in for kotlin.reflect.KClass (uf.b_2).
package uf;

public interface b_2 {
}
