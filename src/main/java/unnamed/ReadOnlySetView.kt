/*
 * Read-only Set over a ScatterSet. Membership, emptiness and size go straight to the source set.
 * Iteration walks the metadata words, where each Long holds one control byte per slot, and yields
 * the element of every slot marked full.
 */
package unnamed

internal class ReadOnlySetView<T : Any>(
    private val source: ScatterSet<T>
) : Set<T> {
    override fun iterator(): Iterator<T> = iterator {
        val s = source
        val data = s.elements
        val m = s.metadata
        val cap = m.size - 2

        for (i in 0..cap) {
            var slot = m[i]

            // Skip groups in which every slot is empty or deleted
            if (slot.inv().shl(7).and(slot).and(-0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Each group has 8 slots, except the last metadata word, which is scanned for 7.
                // For i < cap, (i - cap).inv() is non-negative, so ushr 31 gives 0. For i == cap
                // it is -1, so ushr 31 gives 1.
                val slotSize = 8 - (i - cap).inv().ushr(31)

                for (bitIndex in 0 until slotSize) {
                    val currentByte = slot.and(0xFFL)
                    // A byte below 128 marks a full slot, whose element sits at index i * 8 +
                    // bitIndex.
                    if (currentByte < 128L) {
                        @Suppress("UNCHECKED_CAST")
                        yield(data[(i shl 3) + bitIndex] as T)
                    }
                    slot = slot.shr(8) // Shift to next byte
                }

                // A short group can only be the last word, so iteration ends here.
                if (slotSize != 8) return@iterator
            }

            if (i == cap) return@iterator
        }
    }

    override fun contains(element: T) = source.contains(element)

    /**
     * An empty collection is always contained.
     */
    override fun containsAll(elements: Collection<T>) = elements.isEmpty() || elements.all(source::contains)

    override fun isEmpty() = source.isEmpty()

    override val size: Int
        get() = source.size
}
