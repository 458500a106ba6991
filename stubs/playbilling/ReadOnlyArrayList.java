// Stands in for the array-backed immutable list Play Billing carries (RegularImmutableList).
package playbilling;

public final class ReadOnlyArrayList extends ReadOnlyList {
    public static final ReadOnlyList EMPTY = new ReadOnlyArrayList(new Object[0]);

    ReadOnlyArrayList(Object[] items) {
        super(items);
    }
}
