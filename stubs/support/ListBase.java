// Stands in for the list base type Play Billing carries (Guava-like ImmutableCollection).
package support;

public class ListBase {
}
