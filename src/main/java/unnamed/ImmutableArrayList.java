/*
 * Read-only list over the first count slots of a backing array, which is exposed directly through
 * internalArray with start 0 and end count. The constructor stores the array reference without
 * copying it, so later writes to that array would show through the list. EMPTY is a shared
 * instance with zero elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList<E> extends ImmutableSequence<E> {
    public static final ImmutableArrayList<Object> EMPTY = new ImmutableArrayList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.count;
        // Copies count elements into the destination starting at i and returns the next free
        // index; for example, count 3 at i 2 fills slots 2 to 4 and returns 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final E get(int i) {
        // The index is checked against count, not against the array length.
        Checks.checkElementIndex(i, this.count);
        E e = (E) this.elements[i];
        // A null slot within range throws NullPointerException instead of being returned.
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.count;
    }

    public ImmutableArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.count = i;
    }
}
