/*
 * Iterable view over a counted group of a SlotTable2. Equality needs the same count, the identical
 * source object and an equal key, and provider is ignored.
 */
package unnamed

class KeyedIterable(val source: SlotTable2, val count: Int, val provider: ItemTree, val key: GroupSourceInfo) : Iterable<Any>, GroupData {
    override fun equals(other: Any?): Boolean {
        if (other is KeyedIterable && other.count == count) {
            val key2 = other.source
            val key3 = source
            if (key2 === key3 && other.key == key) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // For example, source hash 5, count 2 and key hash 1 give (5 + 62) * 31 + 1 = 2078.
        val m0 = (source.hashCode() + (count * 31)) * 31
        return key.hashCode() + m0
    }

    override fun iterator(): Iterator<Any> {
        return GroupIterator(source, count, provider, key)
    }
}
