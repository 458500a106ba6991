// Stands in for a library type (u7.k_2) used only as MathUtils.setOffset's parameter.
package u7;

public final class k_2 {
}
