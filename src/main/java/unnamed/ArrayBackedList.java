/*
 * Keeps a growable list in an array plus a separate element count, so slots at and past size hold
 * stale or empty entries. Every mutator first calls ensureIsMutable, checks the index against
 * size, shifts elements with System.arraycopy and bumps modCount. When the array is full, capacity
 * grows to count * 3 / 2 + 1. The shared EMPTY instance is frozen by clearing isMutable in the
 * static initializer.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList<E> extends MutableGuardedList<E> implements RandomAccess {
    public static final ArrayBackedList<Object> EMPTY;

    public E[] elements;
    /**
     * Count of live elements; checkIndex rejects indices at or past it even when the array is
     * longer.
     */
    public int size;

    static {
        ArrayBackedList<Object> arrayBackedList = new ArrayBackedList<>(new Object[0], 0);
        EMPTY = arrayBackedList;
        arrayBackedList.isMutable = false;
    }

    public ArrayBackedList(E[] array, int i) {
        this.elements = array;
        this.size = i;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder m = RatingBundleFactory.buildMessage(i, "Index:", ", Size:");
            IndexErrors.throwWithSize(this.size, m);
        }
    }

    @Override
    public final ListTypes.MutableCopyableList mutableCopyWithCapacity(int i) {
        // A capacity below the current size would drop elements, so ListJoiner.fail refuses it.
        if (i < this.size) {
            ListJoiner.fail();
            return null;
        }
        return new ArrayBackedList(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override
    public final void add(int i, E obj) {
        ensureIsMutable();
        // Unlike checkIndex, this check allows an index equal to size, which appends at the end.
        if (i < 0 || i > this.size) {
            StringBuilder m = RatingBundleFactory.buildMessage(i, "Index:", ", Size:");
            IndexErrors.throwWithSize(this.size, m);
            return;
        }
        Object[] array = this.elements;
        int count = this.size;
        if (count < array.length) {
            System.arraycopy(array, i, array, i + 1, count - i);
        } else {
            // grow to count * 3 / 2 + 1
            Object[] grown = new Object[IntMath.scaleAndAdd(count, 3, 2, 1)];
            // Copies the prefix and then the suffix into the new array, leaving a one-slot gap at
            // i. Example: a full list of size 4 with an insert at 1 gives a new length of 7;
            // element 0 stays at 0 and elements 1..3 move to 2..4.
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = (E[]) grown;
        }
        this.elements[i] = obj;
        this.size++;
        modCount++;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final E remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        E[] array = this.elements;
        E e = array[i];
        int count = this.size;
        // Removing the last element needs no shift; only size shrinks, and the vacated slot keeps
        // its old reference.
        if (i < count - 1) {
            System.arraycopy(array, i + 1, array, i, (count - i) - 1);
        }
        this.size--;
        modCount++;
        return e;
    }

    @Override
    public final E set(int i, E obj) {
        ensureIsMutable();
        checkIndex(i);
        E[] array = this.elements;
        E e = array[i];
        array[i] = obj;
        modCount++;
        return e;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(E e) {
        ensureIsMutable();
        int count = this.size;
        E[] array = this.elements;
        if (count == array.length) {
            // A full array grows by half plus one: 0 -> 1, 2 -> 4, 10 -> 16.
            this.elements = Arrays.copyOf(array, (count * 3) / 2 + 1);
        }
        this.elements[this.size++] = e;
        modCount++;
        return true;
    }
}
