/*
 * Walks the entries of a MutableStateMap one step ahead and remembers the last entry it passed, so
 * that remove() can delete it. The map's modification count is recorded at creation and again
 * after each of its own removals. Any other change to the map makes remove() raise a
 * concurrent-modification error.
 */
package unnamed

import kotlin.collections.Map

internal abstract class MapEntryIterator<K, V>(
    protected open val map: MutableStateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) {
    protected open val iterator = iterator

    private var nextEntry: Map.Entry<K, V>? = null
    private var lastEntry: Map.Entry<K, V>? = null
    private var modCount = map.currentRecord().modification

    /**
     * Fetches the first entry ahead of time so that hasNext is correct before any advance.
     */
    init {
        advance()
    }

    fun advance() {
        lastEntry = nextEntry
        nextEntry =
            if (iterator.hasNext()) iterator.next()
            else null
    }

    fun hasNext(): Boolean = nextEntry != null

    /**
     * Calling remove twice without advancing finds lastEntry null, so the second call raises.
     */
    fun remove() {
        if (map.currentRecord().modification == modCount) {
            val entry = lastEntry
            if (entry != null) {
                map.remove(entry.key)
                lastEntry = null
                modCount = map.currentRecord().modification
            } else {
                OverflowHandler.raise()
            }
        } else ConcurrentModificationUtil.raise()
    }
}
