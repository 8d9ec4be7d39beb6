package unnamed

import java.util.Arrays

    /**
     * Only the first size slots of elements are live, and capacity may exceed size.
     */
    class IntArrayList : ArrayStore {
        /**
         * Constructs an empty list with the default initial capacity.
         */
        constructor() : this(16)
        constructor(capacity: Int) : super() {
            // Capacity 0 shares EMPTY, and the first add copies into a new array. A negative
            // capacity throws NegativeArraySizeException.
            elements = if (capacity == 0) EmptyIntArrays.EMPTY else IntArray(capacity)
        }

        /**
         * Appends the specified element to the end of the list.
         *
         * @param value Element to add to the end of this list.
         */
        fun add(value: Int) {
            // Capacity is ensured before writing, so elements[size] is always in range.
            ensureCapacity(size + 1)
            elements[size] = value
            size++
        }

        /**
         * Increase the capacity of elements if necessary.
         *
         * @param min The minimum acceptable required capacity.
         */
        fun ensureCapacity(min: Int) {
            if (elements.size < min) {
                // Growth is by half, e.g. 16 gives 24. When that is too small (0 or 1 gives 0 or
                // 1), min is used, so one add on an empty list gives capacity 1.
                elements = Arrays.copyOf(elements, Math.max(min, elements.size * 3 / 2))
            }
        }

        /**
         * Remove the first occurrence of the given value from the list.
         *
         * @param value The value to remove from the list.
         */
        fun removeValue(value: Int) {
            val values = elements

            // Only the stored elements are searched; nothing is removed if the value is absent.
            var index = -1
            for (i in 0 until size) {
                if (value == values[i]) {
                    index = i
                    break
                }
            }
            if (index >= 0) removeAt(index)
        }

        /**
         * Removes the element at the specified position in this list. Shifts any subsequent elements to
         * the left (subtracts one from their indices).
         *
         * @param index The index of the element to be removed.
         */
        fun removeAt(index: Int) {
            if (index >= 0 && index < size) {
                // Get the element value first.
                val value = elements[index]

                // If the value at index is anything other than the last element, we need to shift elements.
                if (index != size - 1) {
                    // Elements after index shift one to the left over the removed slot. Removing
                    // the last element needs no shift.
                    ArrayUtils.copyInts(
                        index,
                        index + 1,
                        size,
                        elements,
                        elements
                    )
                }
                // The old last slot is not cleared, and values past size are ignored.
                size--
                return
            }
            // An index outside 0 until size fails here instead of removing.
            CollectionErrors.fail("Index must be between 0 and size")
        }

        /**
         * Replaces the item at the specified position in this list with the specified item.
         *
         * @param index The index of the item to replace.
         * @param obj The new value to store at the specified position.
         */
        operator fun set(index: Int, obj: Int) {
            // Valid indexes are 0 until size, not capacity.
            if (index >= 0 && index < size) {
                val replacedValue = elements[index]
                elements[index] = obj
                return
            }
            CollectionErrors.fail("Index must be between 0 and size")
        }
    }
