/*
 * Growable list of primitive floats stored in one array, of which only the first elementCount
 * slots are live. The List methods box and unbox Float at the boundary, while addFloat appends
 * without boxing. Every mutator first calls ensureIsMutable, and add, addAll, remove and
 * removeRange increase modCount. Equality and hashing compare floats by their bit patterns,
 * whereas indexOf and contains use ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess, NonBoxingCollection {
    /**
     * Backing storage; its length is the capacity, and slots at or past elementCount hold leftover
     * values.
     */
    public float[] elements;
    public int elementCount;

    /**
     * Adopts the array as is; arrayLength is taken as the live count and must not exceed
     * elements.length.
     */
    public FloatArrayList(float[] elements, int arrayLength) {
        this.elements = elements;
        this.elementCount = arrayLength;
    }

    static {
        new FloatArrayList(new float[0], 0).mutable = false;
    }

    /**
     * Starts empty with capacity 10.
     */
    public FloatArrayList() {
        this(new float[10], 0);
    }

    @Override
    public final void add(int i, Object obj) {
        float value = (Float) obj;
        ensureIsMutable();
        // Insert positions run from 0 to elementCount inclusive, the upper end meaning append.
        if (i < 0 || i > this.elementCount) {
            BoundsErrors.raise(this.elementCount, RatingBundleFactory.buildMessage(i, "Index:", ", Size:"));
            return;
        }
        float[] array = this.elements;
        if (this.elementCount < array.length) {
            // With spare capacity the tail moves up one slot in place: for [a, b, c] and i = 1 it
            // copies b and c to slots 2 and 3, then slot 1 gets the value.
            System.arraycopy(array, i, array, i + 1, this.elementCount - i);
        } else {
            // When full, the new array gets a gap at i by copying the prefix and the tail
            // separately, so no second shift is needed.
            float[] grown = new float[Capacity.grow(this.elementCount, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.elementCount - i);
            this.elements = grown;
        }
        this.elements[i] = value;
        this.elementCount++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = CollectionSupport.UTF_8;
        collection.getClass();
        // Other collections go through the base class's generic element-by-element path.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int otherCount = floatArrayList.elementCount;
        // Adding an empty FloatArrayList reports no change and leaves modCount as it was.
        if (otherCount == 0) {
            return false;
        }
        int count = this.elementCount;
        // Guards the sum against int overflow before the array is sized.
        if (Integer.MAX_VALUE - count < otherCount) {
            throw new OutOfMemoryError();
        }
        int newSize = count + otherCount;
        float[] array = this.elements;
        // Grows to exactly the combined size, with no extra headroom.
        if (newSize > array.length) {
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(floatArrayList.elements, 0, this.elements, this.elementCount, floatArrayList.elementCount);
        this.elementCount = newSize;
        this.modCount++;
        return true;
    }

    public final void addFloat(float f) {
        ensureIsMutable();
        int count = this.elementCount;
        float[] array = this.elements;
        // Grows only when every slot is in use; the old values are copied before the new one is
        // written at index elementCount.
        if (count == array.length) {
            float[] grown = new float[Capacity.grow(count, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, count);
            this.elements = grown;
        }
        float[] target = this.elements;
        int index = this.elementCount;
        this.elementCount = index + 1;
        target[index] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.elementCount != floatArrayList.elementCount) {
            return false;
        }
        float[] other = floatArrayList.elements;
        for (int i = 0; i < this.elementCount; i++) {
            // Bit comparison makes NaN equal to NaN and 0.0 differ from -0.0, matching hashCode.
            if (Float.floatToIntBits(this.elements[i]) != Float.floatToIntBits(other[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final CollectionSupport.GrowableList copyWithCapacity(int i) {
        // The requested capacity must hold every live element; the copy keeps elementCount and
        // pads the rest with zeros.
        if (i >= this.elementCount) {
            return new FloatArrayList(Arrays.copyOf(this.elements, i), this.elementCount);
        }
        ListJoiner.throwIllegalArgument();
        return null;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.elementCount) {
            BoundsErrors.raise(this.elementCount, RatingBundleFactory.buildMessage(index, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Float.valueOf(this.elements[index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.elementCount; i++) {
            // Float.floatToIntBits equals Float.hashCode, so the result matches the java.util.List
            // hash of the boxed values.
            hash = (hash * 31) + Float.floatToIntBits(this.elements[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Float arguments, including null, are never found.
        if (!(element instanceof Float)) {
            return -1;
        }
        float value = (Float) element;
        int count = this.elementCount;
        for (int i = 0; i < count; i++) {
            // Plain == means NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.elements[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        float[] array = this.elements;
        float f = array[index];
        int size = this.elementCount;
        // Removing the last element needs no shift; otherwise, for size 4 and index 1, the two
        // elements at 2 and 3 move down one slot.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        this.elementCount--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            RangeErrors.raise("toIndex < fromIndex");
            return;
        }
        float[] array = this.elements;
        // Moves the tail down over the removed span: for elementCount 5, fromIndex 1 and toIndex
        // 3, slots 3 and 4 land in 1 and 2 and the count drops to 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.elementCount - toIndex);
        this.elementCount -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing happens before the mutability and index checks, so a null value fails first
        // with NullPointerException.
        float value = (Float) obj;
        ensureIsMutable();
        checkIndex(i);
        float[] array = this.elements;
        float f = array[i];
        // A replace is not a structural change, so modCount is left unchanged.
        array[i] = value;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public final boolean add(Object obj) {
        // Always reports true, since the list accepts every Float.
        addFloat((Float) obj);
        return true;
    }
}
