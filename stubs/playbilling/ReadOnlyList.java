// Stands in for the immutable list Play Billing carries (Guava-like ImmutableList, inlined under playbilling.*).
package playbilling;

public class ReadOnlyList {
    final Object[] items;

    ReadOnlyList(Object[] items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }

    public int size() {
        return items.length;
    }

    public Object get(int index) {
        return items[index];
    }

    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
