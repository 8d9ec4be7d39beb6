/*
 * Cache updater that groups entries by the value keyMapper saves for each key. Walking the entry
 * chain in order, it removes entries beyond a per-group limit.
 */
package unnamed

class KeyedCountRemover(
    val keyMapper: ComposableLambdaCache,
) : CacheUpdater {

    val counts = CountMapFactory.create<Any>()

    override fun removeExpired(entries: CacheUpdater.Entries) {
        // Counts restart on each call, so the limit applies per pass.
        counts.clear()
        val slots = entries.slots
        val elements = slots.elements
        val links = slots.links
        var index = slots.head
        // Walks the set's linked entries; Int.MAX_VALUE ends the chain.
        while (index != Int.MAX_VALUE) {
            // The next index is the 31-bit field stored just above bit 31 of the link word.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val key = elements[index]
            val newKey = keyMapper.getSavedValue(key)
            val keyIndex = counts.findKeyIndex(newKey)
            val count = if (keyIndex >= 0) counts.values[keyIndex] else 0
            // After seven entries share a mapped key, each later one is removed and not counted.
            // An eighth entry with that key is removed, so at most seven survive, in chain order.
            if (count == 7) entries.remove(key)
            else counts.store(count + 1, newKey)
            index = next
        }
    }

    /**
     * Equality uses mapped values, which matches the grouping in removeExpired.
     */
    override fun keysEqual(key1: Any, key2: Any): Boolean {
        return keyMapper.getSavedValue(key1) == keyMapper.getSavedValue(key2)
    }
}
