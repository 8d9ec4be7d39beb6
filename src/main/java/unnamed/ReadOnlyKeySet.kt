/*
 * Presents the keys of a HashStorage as a read-only Set. Size and membership come straight from
 * the map, while iteration scans its metadata words, each packing eight one-byte slot markers, and
 * yields keys from slots marked as full.
 */
package unnamed

class ReadOnlyKeySet<K, V>(val map: HashStorage<K, V>) : Set<K> {
    override val size: Int get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    // Walks the metadata groups and yields the key of every full slot
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<K> = iterator {
        val keys = map.keys
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups in which every slot is empty or deleted
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every group before the last and 7 for the last: with lastIndex 2,
                // i=0 gives 0-2=-2, inv 1, ushr 0, so 8, while i=2 gives inv -1, ushr 1, so 7.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        // Slot index is group times eight plus position, so i=2, j=3 reads
                        // keys[19].
                        yield(keys[(i shl 3) + j] as K)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return@iterator
            }
        }
    }

    override fun contains(element: K): Boolean = map.containsKey(element)
    override fun containsAll(elements: Collection<K>): Boolean {
        if (elements.isEmpty()) return true

        for (item in elements) {
            if (!contains(item)) return false
        }
        return true
    }
}
