/*
 * A read-only list iterator over an IndexedList that moves forward and backward with one cursor,
 * while add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class UnmodifiableListIterator extends IteratorBase implements ListIterator {
    /**
     * Captured at construction, so hasNext compares against the size at that time, not the list's
     * current size.
     */
    public final int size;
    public final IndexedList list;
    /**
     * Index of the element next() returns; previous() returns the one at cursor - 1.
     */
    public int cursor;

    public UnmodifiableListIterator(IndexedList citiesFlow, int hasFlagBus) {
        super(1);
        int size = citiesFlow.size();
        // The start index may equal size, placing the cursor after the last element; anything
        // outside 0 to size throws.
        if (hasFlagBus < 0 || hasFlagBus > size) {
            IndexErrors.throwOutOfBounds(ViewModelScopeProvider.indexMessage(hasFlagBus, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = hasFlagBus;
        this.list = citiesFlow;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    @Deprecated
    public final void add(Object location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Post-increment: with cursor 2 this returns element 2 and leaves cursor at 3.
            Object element = elementAt(this.cursor++);
            return element;
        }
        // When exhausted, Assertions2.noSuchElement is called instead of reading past the end.
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            IndexedList fullMeetingIds = this.list;
            // Decrements before reading, so from cursor 3 this returns element 2 and leaves cursor
            // at 2.
            int goalId = this.cursor - 1;
            this.cursor = goalId;
            Object element = fullMeetingIds.get(goalId);
            return element;
        }
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(Object separatorTextSeen) {
        throw new UnsupportedOperationException();
    }
}
