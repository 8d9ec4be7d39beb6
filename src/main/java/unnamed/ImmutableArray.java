/*
 * Immutable view over the first count slots of a backing array, with offset 0. Reads and copies
 * stop at count, so slots past it are never returned by get or copyInto.
 */
package unnamed;

public final class ImmutableArray extends ImmutableBase {
    /**
     * Shared instance with zero length.
     */
    public static final ImmutableArray EMPTY = new ImmutableArray(new Object[0], 0);
    public final transient Object[] array;
    public final transient int count;

    @Override
    public final void copyInto(Object[] objArr) {
        int i = this.count;
        // Copies count elements to the start of the destination, which must hold at least that
        // many.
        System.arraycopy(this.array, 0, objArr, 0, i);
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        ViewModelScopeProvider.checkIndex(i, this.count);
        Object obj = this.array[i];
        // A null element fails here with NullPointerException instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, including any slots past count.
        return this.array;
    }

    @Override
    public final int size() {
        return this.count;
    }

    public ImmutableArray(Object[] objArr, int i) {
        this.array = objArr;
        this.count = i;
    }
}
