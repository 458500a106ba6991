// Stands in for a GMS ads internal type (y5.sk2).
package y5;

public final class sk2 {
}
