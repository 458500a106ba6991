// Stands in for the iterator of Play Billing's immutable list.
package playbilling;

public final class ReadOnlyListIterator {
    final ReadOnlyList list;
    int index;

    ReadOnlyListIterator(ReadOnlyList list, int index) {
        this.list = list;
        this.index = index;
    }

    public boolean hasNext() {
        return index < list.size();
    }

    public Object next() {
        return list.get(index++);
    }
}
