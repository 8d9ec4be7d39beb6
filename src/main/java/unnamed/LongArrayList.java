/*
 * A growable list of primitive longs kept in an array plus a separate count. Only values[0, size)
 * hold elements; later slots are spare capacity or stale data. Every mutator first calls
 * ensureMutable. The boxed List methods unbox to Long or box from it and work on the same array.
 * LongArrayList arguments take specialized paths in equals and addAll.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends MutabilityAwareList implements RandomAccess, CapacityCopyable, PrimitiveList {

    /**
     * A shared zero-length array used by the default constructor and by copyWithCapacity(0), so
     * empty lists allocate no storage.
     */
    public static final long[] EMPTY_ARRAY = new long[0];

    /**
     * Built with isMutable false, so mutators reach ensureMutable on an immutable list.
     */
    public static final LongArrayList EMPTY_LIST = new LongArrayList(LongArrayList.EMPTY_ARRAY, 0, false);

    /** The backing store for this list. */
    public long[] values;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /** Constructs a new mutable {@code LongArrayList} with default capacity and size. */
    public LongArrayList() {
        // Starts at zero capacity; the first addLong grows the array through Capacity.grow.
        this(EMPTY_ARRAY, 0, true);
    }

    /**
     * Constructs a {@code LongArrayList} over the given array, using its first {@code size}
     * elements, with the given mutability.
     */
    public LongArrayList(long[] values, int size, boolean isMutable) {
        super(isMutable);
        // The given array is stored as is, and the caller must keep size <= values.length.
        this.values = values;
        this.size = size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // A reversed range is reported through IndexErrors.outOfBounds. The return stops the
        // method before any array copy.
        if (toIndex < fromIndex) {
            IndexErrors.outOfBounds("toIndex < fromIndex");
            return;
        }

        // Shifts the tail [toIndex, size) down to fromIndex. For example, with size 5, removing
        // [1, 3) copies elements 3 and 4 to slots 1 and 2, and size becomes 3.
        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other kind of list is compared through the superclass equality.
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }

        LongArrayList other = (LongArrayList) o;
        if (size != other.size) {
            return false;
        }

        // Compares only the first size elements, so two lists with different capacities but the
        // same contents are equal.
        long[] arr = other.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            long element = values[i];
            // Folds each long as (int)(v ^ v >>> 32) into the 31*h + e list formula, matching
            // List.hashCode for a list of boxed Longs. For [1] the result is 31*1 + 1 = 32.
            result = (31 * result) + (int) (element ^ element >>> 32);
        }
        return result;
    }

    @Override
    public final LongArrayList copyWithCapacity(int newCapacity) {
        // A capacity below size would drop elements, so it is rejected.
        if (newCapacity < size) {
            ArgumentChecks.fail();
            return null;
        }
        // Arrays.copyOf pads the extra slots with zeros. The copy is always mutable, whatever this
        // list's mutability.
        long[] newValues = newCapacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(values, newCapacity);
        return new LongArrayList(newValues, size, true);
    }

    @Override
    public final boolean add(Object element) {
        // A non-Long element fails the cast, and a null element fails when it is unboxed.
        addLong((Long) element);
        return true;
    }


    public final void addLong(long element) {
        ensureMutable();
        // When the array is full, it grows to a length computed by Capacity.grow from the current
        // length before the element is stored.
        if (size == values.length) {
            long[] newValues = new long[Capacity.grow(values.length, 3, 2, 1, 10)];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }

        values[size++] = element;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return values[index];
    }


    public final long getLong(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public final int indexOf(Object o) {
        // A non-Long argument, including null or an Integer, never matches. For example,
        // indexOf(Integer 1) returns -1 even when 1L is present.
        if (!(o instanceof Long)) {
            return -1;
        }
        
        long element = ((Long) o);
        int count = size();
        for (int i = 0; i < count; i++) {
            if (values[i] == element) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unboxing happens before ensureMutable, so a bad element fails with a cast or null error
        // before the mutability check runs.
        long newValue = (Long) element;
        ensureMutable();
        checkIndex(index);
        long previousValue = values[index];
        values[index] = newValue;
        return previousValue;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();

        // Calling getClass() makes a null collection fail with a NullPointerException before
        // anything changes.
        collection.getClass();
        // We specialize when adding LongArrayList to LongArrayList.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }

        LongArrayList list = (LongArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Remaining room before the int size overflows. For example, size Integer.MAX_VALUE - 1
        // with list.size 2 gives room 1 < 2, which throws.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > values.length) {
            // Grows to exactly newSize, with no extra slack.
            values = Arrays.copyOf(values, newSize);
        }

        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        long newValue = (Long) element;
        ensureMutable();
        // Index == size is allowed and appends at the end.
        if (index < 0 || index > size) {
            IndexErrors.outOfBounds(Messages.join(index, size, "Index:", ", Size:"));
            return;
        }

        int length = values.length;
        // If the array still has a free slot, the tail is shifted right by one in place.
        if (size < length) {
            // Shift everything over to make room
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // Grow the backing array
            long[] newValues = new long[Capacity.grow(length, 3, 2, 1, 10)];

            // Copy the first part directly
            System.arraycopy(values, 0, newValues, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(values, index, newValues, index + 1, size - index);
            values = newValues;
        }

        values[index] = newValue;
        size++;
        modCount++;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        long value = values[index];
        // Removing the last element needs no shift; only size drops.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }

        size--;
        modCount++;
        return value;
    }

    /**
     * Valid indices are 0 through size - 1; spare capacity slots are rejected too.
     */
    public final void checkIndex(int index) {
        if (index >= 0 && index < size) {
            return;
        }
        IndexErrors.outOfBounds(Messages.join(index, size, "Index:", ", Size:"));
    }
}
