/*
 * Immutable list backed by an array whose first size slots hold the elements. The internal
 * accessors describe that range as start 0 and end size. EMPTY is a shared instance with no
 * elements.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {

    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(Object[] object, int size) {
        this.elements = object;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] objects) {
        Object[] objectArray = this.elements;
        int length = this.size;
        System.arraycopy(objectArray, 0, objects, 0, length);
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Checks the index against size rather than the array length, because the constructor does
        // not tie the two together. A null slot throws NullPointerException.
        IndexChecks.checkElementIndex(i, this.size);
        Object result = this.elements[i];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself rather than a copy.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }

}
