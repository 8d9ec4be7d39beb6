/*
 * Mutable values view over a MutableStateMap: adds are rejected through SnapshotLocks.unsupported,
 * lookups scan the values, and removals go by key. A single remove finds the first entry that
 * holds the value and removes that key. removeAll and retainAll rebuild the persistent map with a
 * builder and commit it through MutableStateMap.attemptUpdate, starting again from a fresh read
 * whenever the commit reports failure.
 */
package unnamed

class PersistentMapValues<K, V>(
    map: MutableStateMap<K, V>
) : AbstractValuesView<K, V, V>(map) {

    override fun add(element: V): Boolean = SnapshotLocks.unsupported()

    override fun addAll(elements: Collection<V>): Boolean = SnapshotLocks.unsupported()

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    /**
     * Empty input returns true; otherwise the check stops at the first value the map lacks.
     */
    override fun containsAll(elements: Collection<V>): Boolean {
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            if (!map.containsValue(iterator.next())) {
                return false
            }
        }
        return true
    }

    /**
     * Only the first matching entry's key is removed, even when several keys share that value.
     */
    override fun remove(element: V): Boolean {
        val map = map
        val entries = map.entrySetView
        val iterator = entries.iterator()
        var result: Map.Entry<K, V>? = null
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value == element) {
                result = entry
                break
            }
        }
        val entry = result
        if (entry != null) {
            map.remove(entry.key)
            return true
        }

        return false
    }

    /**
     * Duplicates in elements count once because they become a set. Each pass reads the current map
     * and modification count under SnapshotLocks.lock and removes every key whose value is in the
     * set. It then tries to commit against the count it read, and a false result from
     * attemptUpdate restarts the pass with a new read.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        val elementsSet = elements.toSet()

        var modified = false
        val map = map
        var completed: Boolean
        do {
            val oldMap: PersistentMap<K, V>
            val oldModCount: Int

            synchronized(SnapshotLocks.lock) {
                val current = PersistentMapUtils.current(map.firstStateRecord)
                oldMap = current.map
                oldModCount = current.modification
            }

            val builder = oldMap.builder()
            for ((key, value) in map.entrySetView) {
                if (value in elementsSet) {
                    builder.remove(key)
                    modified = true
                }
            }

            val newMap = builder.build()
            // An unchanged map ends the loop with no write and no notification.
            if (newMap == oldMap) break

            val record = map.firstStateRecord
            val snapshot: Snapshot
            synchronized(PersistentMapUtils.lock) {
                snapshot = PersistentMapUtils.currentSnapshot()
                completed = MutableStateMap.attemptUpdate(
                    map,
                    PersistentMapUtils.writableRecord(record, map, snapshot),
                    oldModCount,
                    newMap
                )
            }
            // notifyWrite runs outside the lock after each attempt, including an attempt that
            // failed and will be retried.
            PersistentMapUtils.notifyWrite(snapshot, map)
        } while (!completed)
        return modified
    }

    /**
     * Same loop as removeAll with the test inverted: keys whose values are absent from elements
     * are removed, so an empty elements removes every entry.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        val elementsSet = elements.toSet()
        var modified = false
        val map = map

        var completed: Boolean
        do {
            val oldMap: PersistentMap<K, V>
            val oldModCount: Int

            synchronized(SnapshotLocks.lock) {
                val current = PersistentMapUtils.current(map.firstStateRecord)
                oldMap = current.map
                oldModCount = current.modification
            }

            val builder = oldMap.builder()
            for ((key, value) in map.entrySetView) {
                if (value !in elementsSet) {
                    builder.remove(key)
                    modified = true
                }
            }
            val newMap = builder.build()
            if (newMap == oldMap) break

            val record = map.firstStateRecord
            val snapshot: Snapshot
            synchronized(PersistentMapUtils.lock) {
                snapshot = PersistentMapUtils.currentSnapshot()
                completed = MutableStateMap.attemptUpdate(
                    map,
                    PersistentMapUtils.writableRecord(record, map, snapshot),
                    oldModCount,
                    newMap
                )
            }
            PersistentMapUtils.notifyWrite(snapshot, map)
        } while (!completed)
        return modified
    }

    /**
     * Reads the map once through readable() and passes that record's entry iterator, together with
     * the map, to MutableEntryIterator.
     */
    override fun iterator(): MutableIterator<V> {
        val map = map
        return MutableEntryIterator(map, map.readable().map.entries.iterator())
    }
}
