/*
 * Implements an immutable list over one array of up to 32 elements. Each change copies the array
 * into a new instance, and growth past 32 hands the elements to a PersistentVector or a builder.
 * The shared EMPTY instance is returned whenever a removal leaves nothing.
 */
package unnamed

/**
 * A persistent list of at most 32 elements stored in a single array; growing past that size
 * yields a [PersistentVector].
 */
class SmallPersistentList<E>(val buffer: Array<Any?>) : AbstractPersistentList<E>(), SliceableList<E> {
    companion object {
        @JvmField
        val EMPTY = SmallPersistentList<Any?>(arrayOf())
    }

    override val size: Int get() = buffer.size

    override fun add(index: Int, element: E): AbstractPersistentList<E> {
        val el = buffer
        CheckFunc9.checkPositionIndex(index, el.size)

        // Inserting at the end is the same as appending, which handles the full-buffer case on its
        // own.
        if (index == el.size) {
            return add(element)
        }

        if (el.size < 32) {
            val result: Array<Any?> = arrayOfNulls(el.size + 1)

            ArrayUtils.copyIntoWithDefaults(el, 0, result, index, 6)
            ArrayUtils.copyInto(el, index + 1, result, index, el.size)
            result[index] = element

            return SmallPersistentList(result)
        }

        // With a full buffer, element takes its slot in a 32-element copy and the old last element
        // is pushed into a new tail. Inserting at 5 gives a root of old 0..4, element, old 5..30,
        // a tail holding old 31, and size 33.
        val result: Array<Any?> = el.copyOf(el.size)

        ArrayUtils.copyInto(el, index + 1, result, index, el.size - 1)
        result[index] = element

        val result2: Array<Any?> = arrayOfNulls(32)
        result2[0] = el[31]

        return PersistentVector(result, result2, el.size + 1, 0)
    }

    override fun add(element: E): AbstractPersistentList<E> {
        val el = buffer

        if (el.size < 32) {
            val result = el.copyOf(el.size + 1)
            result[el.size] = element

            return SmallPersistentList(result)
        }

        // A full buffer is passed on as is, and element starts the new tail, giving size 33.
        val result: Array<Any?> = arrayOfNulls(32)
        result[0] = element

        return PersistentVector(el, result, el.size + 1, 0)
    }

    override operator fun get(index: Int): E {
        CheckFunc9.checkElementIndex(index, size)

        @Suppress("UNCHECKED_CAST")
        return buffer[index] as E
    }

    override fun indexOf(element: E): Int {
        return buffer.indexOf(element)
    }

    override fun addAll(elements: Collection<E>): AbstractPersistentList<E> {
        val el = buffer
        val currentSize = el.size

        // A single copy is made only when the total fits in 32; 30 plus 3 goes through the
        // builder.
        if (elements.size + currentSize <= 32) {
            val result: Array<Any?> = el.copyOf(el.size + elements.size)

            var resultIndex = el.size

            for (item: E in elements) {
                result[resultIndex++] = item
            }

            return SmallPersistentList(result)
        }

        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun builder(): MutableSnapshotList<E> {
        return MutableSnapshotList(this, null, buffer, 0)
    }

    override fun lastIndexOf(element: E): Int {
        return buffer.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        val el = buffer
        CheckFunc9.checkPositionIndex(index, el.size)
        return ArrayIterator2(el, index, el.size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(predicate: ContainsPredicate<E>): AbstractPersistentList<E> {
        // num elements remaining
        var count = buffer.size
        var needsCopy = false
        var result: Array<Any?> = buffer

        // Nothing is copied until the first match. From then on, count is the write position and
        // kept elements are packed forward, so removing b from [a, b, c, d] copies at i = 1 and
        // leaves [a, c, d] with count 3.
        for (i in buffer.indices) {
            val el = buffer[i]
            if (predicate.invoke(el as E) as Boolean) {
                if (!needsCopy) {
                    result = buffer.copyOf(buffer.size)
                    needsCopy = true
                    count = i
                }
            } else if (needsCopy) {
                // append
                result[count++] = el
            }
        }

        // need to slice down to the actual number of items we found
        if (count == buffer.size) {
            // With no match, count is still the full size, so the same instance comes back.
            return this
        }
        if (count == 0) {
            return EMPTY as AbstractPersistentList<E>
        }
        return SmallPersistentList(ArrayUtils.copyOfRange(result, 0, count))
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): AbstractPersistentList<E> {
        val el = buffer
        CheckFunc9.checkElementIndex(index, el.size)

        // Removing the only element returns the shared EMPTY instead of a zero-length copy.
        if (el.size == 1) {
            return EMPTY as AbstractPersistentList<E>
        }

        val result: Array<Any?> = el.copyOf(el.size - 1)
        ArrayUtils.copyInto(el, index, result, index + 1, el.size)

        return SmallPersistentList(result)
    }

    override fun set(index: Int, element: E): AbstractPersistentList<E> {
        CheckFunc9.checkElementIndex(index, size)

        val el = buffer
        // A new list is built even when element equals the current value.
        val result: Array<Any?> = el.copyOf(el.size)
        result[index] = element

        return SmallPersistentList(result)
    }
}
