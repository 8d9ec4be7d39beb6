/*
 * Read-only list iterator over positions 0 to size, where a subclass supplies each element through
 * elementAt. The cursor index sits between elements: next reads at index and then advances, while
 * previous steps back and then reads. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class BoundedListIterator<E> extends ReadOnlyIterator implements ListIterator<Object> {
    public int index;
    public final int size;

    /**
     * The first argument is the size and the second is the starting cursor;
     * Checks.checkPositionIndex receives them as (start, size) before either field is set.
     */
    public BoundedListIterator(int i, int i2) {
        super(0);
        Checks.checkPositionIndex(i2, i);
        this.size = i;
        this.index = i2;
    }

    public abstract E elementAt(int i);

    @Override
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        // Past the end, Assertions2.noSuchElement handles the failure; the null after it is
        // reached only if that call returns.
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At index 0 this gives -1, the ListIterator value that means there is no previous
        // element.
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
