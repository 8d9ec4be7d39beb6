/*
 * A MutableSet that keeps its elements in two parallel arrays, hashes and values, at positions
 * chosen by BodyFont.searchEquals. That search returns an element's index, or the bitwise inverse
 * of an insertion point when the element is absent. add inserts at that point, shifting later
 * entries up and growing the arrays when they are full. removeAt shifts entries down and
 * reallocates smaller arrays when few slots are used. The mutators compare size against a snapshot
 * taken on entry and throw through ConcurrentModificationUtil when it changed.
 */
package unnamed

class ArraySet<E> : MutableSet<E> {
    /**
     * For i < size, hashes[i] is the hash of values[i], with 0 used for a null element; slots from
     * size onward are spare capacity.
     */
    private var hashes: IntArray = CollectionUtils3.EMPTY_INTS
    private var values: Array<Any?> = CollectionUtils3.EMPTY_OBJECTS
    /**
     * Counts the live entries, which are always the first size slots of both arrays.
     */
    override var size = 0
        private set

    /** Construct an ArraySet with a specific starting capacity. */
    constructor(capacity: Int) {
        // A capacity of zero or less keeps the shared empty arrays; the first add then allocates 4
        // slots.
        if (capacity > 0) {
            hashes = IntArray(capacity)
            values = arrayOfNulls(capacity)
        }
    }

    /**
     * index is expected to be in 0 until size; the removed element is returned, and later entries
     * move down one slot.
     */
    fun removeAt(index: Int): E {
        val old = size
        val preRemove = values[index]
        val newSize: Int
        // Removing the only entry goes through clear, which drops back to the shared empty arrays.
        if (old <= 1) {
            newSize = 0
            clear()
        } else {
            newSize = old - 1
            var preShrink = hashes.size
            // Shrinks only when capacity exceeds 8 and under a third is used: capacity 30 holding
            // 9 (9 < 10) becomes 9 + 4 = 13 slots, while holding 5 gives 8 slots.
            if (preShrink > 8 && old < preShrink / 3) {
                preShrink = if (old > 8) {
                    old + (old shr 1)
                } else {
                    8
                }
                val prevHashes = hashes
                val prevValues = values
                hashes = IntArray(preShrink)
                values = arrayOfNulls(preShrink)
                // Entries before index keep their positions in the new arrays, and entries after
                // it are copied down by one.
                if (index > 0) {
                    ArrayUtils.copyIntsWithDefaults(0, index, 6, prevHashes, hashes)
                    ArrayUtils.copyObjectsWithDefaults(prevValues, 0, values, index, 6)
                }
                if (index < newSize) {
                    ArrayUtils.copyInts(index, index + 1, old, prevHashes, hashes)
                    ArrayUtils.copyObjects(prevValues, index, values, index + 1, old)
                }
            } else {
                // Shifts the tail down in place over the removed slot; the freed last value slot
                // is then nulled so the array does not keep the element.
                if (index < newSize) {
                    ArrayUtils.copyInts(index, index + 1, old, hashes, hashes)
                    ArrayUtils.copyObjects(values, index, values, index + 1, old)
                }
                values[newSize] = null
            }
            if (old != size) {
                ConcurrentModificationUtil.throwConcurrentModification()
            }
            size = newSize
        }
        // Unchecked cast; the slot was filled by add with an E.
        return preRemove as E
    }


    /**
     * Returns false without change when an equal element is already present; null is searched and
     * stored with hash 0.
     */
    override fun add(element: E): Boolean {
        var index: Int
        val hash: Int
        val sizeOnEntry = size
        if (element == null) {
            hash = 0
            index = BodyFont.searchEquals(this, null, 0)
        } else {
            hash = element.hashCode()
            index = BodyFont.searchEquals(this, element, hash)
        }
        if (index >= 0) {
            return false
        }
        // Turns the negative miss result into the insertion index, for example -3 becomes 2.
        index = index.inv()
        val currentHashes = hashes
        if (sizeOnEntry >= hashes.size) {
            // Growth steps: fewer than 4 entries gives 4 slots, 4 to 7 gives 8, and 8 or more
            // gives 1.5 times the size, so 8 becomes 12.
            val n = when {
                sizeOnEntry >= 8 -> sizeOnEntry + (sizeOnEntry shr 1)
                sizeOnEntry >= 4 -> 8
                else -> 4
            }
            val currentValues = values
            hashes = IntArray(n)
            values = arrayOfNulls(n)
            if (sizeOnEntry != size) {
                ConcurrentModificationUtil.throwConcurrentModification()
            }
            if (hashes.size != 0) {
                ArrayUtils.copyIntsWithDefaults(0, currentHashes.size, 6, currentHashes, hashes)
                ArrayUtils.copyObjectsWithDefaults(currentValues, 0, values, currentValues.size, 6)
            }
        }
        // Opens the slot at index by moving entries from index up to size up by one.
        if (index < sizeOnEntry) {
            ArrayUtils.copyInts(index + 1, index, sizeOnEntry, hashes, hashes)
            ArrayUtils.copyObjects(values, index + 1, values, index, sizeOnEntry)
        }
        val currentSize = size
        // A size change during the call, or an index past the arrays, is reported as concurrent
        // modification and nothing is stored.
        if (sizeOnEntry != currentSize || index >= hashes.size) {
            ConcurrentModificationUtil.throwConcurrentModification()
        } else {
            hashes[index] = hash
            values[index] = element
            size = currentSize + 1
            return true
        }
        return false
    }

    /**
     * Presizes once to size + elements.size, which can overshoot when elements repeat, then adds
     * each element; returns true if any add inserted.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val n = size + elements.size
        val old = size
        if (hashes.size < n) {
            val prevHashes = hashes
            val prevValues = values
            hashes = IntArray(n)
            values = arrayOfNulls(n)
            if (old > 0) {
                ArrayUtils.copyIntsWithDefaults(0, old, 6, prevHashes, hashes)
                ArrayUtils.copyObjectsWithDefaults(prevValues, 0, values, size, 6)
            }
        }
        if (size != old) {
            ConcurrentModificationUtil.throwConcurrentModification()
        } else {
            // add(item) comes before || so it still runs after an earlier insert has made previous
            // true.
            return elements.fold(false) { previous, item -> add(item) || previous }
        }
        return false
    }

    /**
     * Replaces the arrays with the shared empties rather than nulling slots, so the old storage is
     * released.
     */
    override fun clear() {
        if (size != 0) {
            hashes = CollectionUtils3.EMPTY_INTS
            values = CollectionUtils3.EMPTY_OBJECTS
            size = 0
        }
        if (size != 0) {
            ConcurrentModificationUtil.throwConcurrentModification()
        }
    }

    /**
     * Present exactly when searchEquals returns a non-negative index for the element and its
     * hashCode.
     */
    override fun contains(element: E): Boolean {
        val hash: Int
        return BodyFont.searchEquals(
            this,
            element.also { hash = it.hashCode() },
            hash
        ) >= 0
    }

    override fun containsAll(elements: Collection<E>) = elements.all { contains(it) }

    /**
     * Compares sizes, then checks each stored value against the other set's contains; a
     * NullPointerException or ClassCastException from that set counts as not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Set<*>) {
            if (size != other.size) {
                return false
            }
            try {
                for (i in 0 until size) {
                    if (!other.contains(values[i])) {
                        return false
                    }
                }
            } catch (e: NullPointerException) {
                return false
            } catch (e: ClassCastException) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Sums the stored hashes, which is the sum of the element hash codes with null counted as 0.
     */
    override fun hashCode(): Int {
        var sum = 0
        repeat(size) { sum += hashes[it] }
        return sum
    }

    override fun isEmpty(): Boolean {
        return size <= 0
    }

    override fun iterator(): MutableIterator<E> {
        return ElementIterator()
    }

    /**
     * Uses the same null-as-hash-0 lookup as add, so a stored null can be found and removed.
     */
    override fun remove(element: E): Boolean {
        val index = if (element == null) {
            BodyFont.searchEquals(this, null, 0)
        } else {
            BodyFont.searchEquals(this, element, element.hashCode())
        }
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        var modified = false
        elements.forEach { modified = remove(it) || modified }
        return modified
    }

    /**
     * Walks backwards so the shifting in removeAt never moves an unvisited entry into an index
     * already passed.
     */
    override fun retainAll(elements: Collection<E>): Boolean {
        var modified = false
        for (i in size - 1 downTo 0) {
            if (!elements.contains(values[i])) {
                removeAt(i)
                modified = true
            }
        }
        return modified
    }


    /**
     * When original is too small, a new array of the same component type sized to size is made;
     * otherwise original is filled, and the slot just past the last element is set to null.
     */
    fun <T> toArray(original: Array<T>): Array<T> {
        var array: Array<T> =
            if (original.size < size) {
                java.lang.reflect.Array.newInstance(original.javaClass.componentType, size) as Array<T>
            } else {
                original
            }

        ArrayUtils.copyObjects(values, 0, array, 0, size)

        if (array.size > size)
            @Suppress("UNCHECKED_CAST") (array as Array<Any?>)[size] = null

        return array
    }

    /**
     * Iterates over the count captured at creation; removals go through the set's removeAt so both
     * arrays stay in step.
     */
    inner class ElementIterator : IndexedIterator<E>(size) {
        override fun elementAt(index: Int) = values[index] as E
        override fun removeAt(index: Int) {
            this@ArraySet.removeAt(index)
        }
    }

    /**
     * Size times 14 is only the builder's starting capacity; an element equal by reference to this
     * set prints as "(this Set)", so toString does not recurse.
     */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        val buffer = StringBuilder(size * 14)
        buffer.append('{')
        repeat(size) { i ->
            if (i > 0) {
                buffer.append(", ")
            }
            val value: Any? = values[i]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Set)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    /**
     * Return an [Array] containing all of the elements in this set in the
     * same order that they are in [values].
     *
     * Note that this method only returns an `Array<Object>`.
     *
     * Think about using [toArray] which accepts an existing `Array<T>`.
     */
    fun toArray() = ArrayUtils.copyOfRangeObjects(values, 0, size)
}
