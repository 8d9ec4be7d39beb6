/*
 * Mutable set backed by an open-addressed table whose metadata packs one control byte per slot,
 * eight slots per Long. Single adds and removes go straight to the table, and bulk methods report
 * a change by comparing the table size before and after. retainAll and the iterator scan the
 * metadata word by word, treat a control byte below 128 as an occupied slot, and read the element
 * at the same index. The iterator records the last index it yielded so remove() can delete that
 * slot.
 */
package unnamed

class OpenAddressSet<E>(
    val table: HashStorage<E>,
) : ReadOnlySet<E>(table),
    MutableSet<E> {
    override fun add(element: E): Boolean =
        table.add(element)

    override fun addAll(elements: Collection<E>): Boolean {
        val oldSize = table.size
        for (element in elements) {
            table.addElement(element)
        }
        // Duplicates and elements already present leave the size unchanged, so this returns true
        // only if at least one element was actually inserted.
        return oldSize != table.size
    }

    override fun clear() {
        table.clear()
    }

    override fun iterator(): MutableIterator<E> =
        OpenAddressIterator(this)

    override fun remove(element: E): Boolean =
        table.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val oldSize = table.size
        for (element in elements) {
            table.removeElement(element)
        }
        return oldSize != table.size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val oldSize = table.size
        val control = table.metadata
        val keys = table.elements
        // With fewer than two metadata words this is negative, the range is empty and nothing is
        // removed.
        val lastFullGroup = control.size - 2
        for (g in 0..lastFullGroup) {
            val bitMask = control[g]

            // Skip groups whose slots are all empty or deleted
            if (bitMask and bitMask.inv().shl(7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // For g below lastFullGroup the difference is negative, its inverse is
                // non-negative, and ushr 31 gives 0, so endIndex is 8. At g == lastFullGroup,
                // inv(0) = -1 gives 1, so only the first 7 slots of that word are scanned.
                val endIndex = 8 - (g - lastFullGroup).inv().ushr(31)
                var m = bitMask
                for (slot in 0..<endIndex) {
                    val lowByte = m and 0xffL
                    if (lowByte < 128L) {
                        // Eight slots per word, so group 2, slot 5 maps to element index 21.
                        val index = (g shl 3) + slot
                        // contains is called once per occupied slot, so the cost depends on the
                        // lookup speed of the given collection; slots are removed during the scan.
                        if (!elements.contains(keys[index] as E)) {
                            table.removeElementAt(index)
                        }
                    }
                    m = m shr 8
                }
                // Only the final word has endIndex 7, so the scan stops after it.
                if (endIndex != 8) break
            }
            if (g == lastFullGroup) break
        }
        return oldSize != table.size
    }

    /**
     * Lazily walks the occupied slots of the set. The set may still be
     * modified while iterating, which can give unpredictable results.
     */
    class OpenAddressIterator<E>(val set: OpenAddressSet<E>) : MutableIterator<E> {
        /**
         * -1 means there is no slot to remove. It starts at -1 and is reset after each remove(),
         * so a second remove() without next() does nothing.
         */
        private var lastIndex = -1

        /**
         * The sequence builder runs lazily: each yield suspends until the next call to next(), so
         * lastIndex always matches the element just returned.
         */
        private val sequence = iterator {
            val table = set.table
            val control = table.metadata
            val lastFullGroup = control.size - 2
            if (lastFullGroup < 0) return@iterator
            for (g in 0..lastFullGroup) {
                val bitMask = control[g]

                // Skip groups whose slots are all empty or deleted
                if (bitMask and bitMask.inv().shl(7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val endIndex = 8 - (g - lastFullGroup).inv().ushr(31)
                    var m = bitMask
                    for (slot in 0..<endIndex) {
                        val lowByte = m and 0xffL
                        if (lowByte < 128L) {
                            val index = (g shl 3) + slot
                            lastIndex = index
                            yield (table.elements[index] as E)
                        }
                        m = m shr 8
                    }
                    // Unlike retainAll, which only breaks its loop, this ends the whole sequence
                    // after the final word.
                    if (endIndex != 8) return@iterator
                }
                if (g == lastFullGroup) break
            }
        }

        override fun hasNext(): Boolean = sequence.hasNext()

        override fun next(): E = sequence.next()

        /**
         * Does nothing, instead of throwing, when called before next() or twice in a row.
         */
        override fun remove() {
            val index = lastIndex
            if (index != -1) {
                set.table.removeElementAt(index)
                lastIndex = -1
            }
        }
    }
}
