/*
 * Presents a HashStorage as a read-only Set, forwarding size, lookups, text, hashing and equality
 * to it. Iteration scans the metadata words directly and yields the element in each occupied slot.
 */
package unnamed

open class ReadOnlySet<E>(val delegate: HashStorage<E>) : Set<E> {
    final override val size: Int
        get() = delegate.size

    override fun iterator(): Iterator<E> = kotlin.sequences.iterator {
        val ctrl = delegate.metadata
        val table = delegate.elements
        // The final metadata word is never scanned. The word before it covers only seven slots.
        for (i in 0 ..< ctrl.size - 1) {
            val word = ctrl[i]
            // The last metadata group is scanned for one slot fewer
            val slots = if (i == ctrl.size - 2) 7 else 8
            for (j in 0 ..< slots) {
                // Each 64-bit word packs eight one-byte control values, and slot j is read from
                // byte j.
                val h = word ushr (j * 8) and 0xFFL
                // Control bytes below 128 mark occupied slots. Word 2, byte 3 yields element 19.
                if (h < 128L) {
                    @Suppress("UNCHECKED_CAST")
                    yield(table[(i shl 3) + j] as E)
                }
            }
        }
    }

    final override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    final override fun contains(element: E): Boolean {
        return delegate.contains(element)
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { delegate.contains(it) }
    }

    final override fun toString(): String {
        return delegate.toString()
    }

    final override fun hashCode(): Int {
        return delegate.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only sets of the same runtime class can be equal, and their storages are then compared.
        if (other?.javaClass != javaClass) return false
        @Suppress("UNCHECKED_CAST")
        other as ReadOnlySet<E>
        return delegate == other.delegate
    }
}
