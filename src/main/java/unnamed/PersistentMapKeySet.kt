/*
 * Key-set view over the pqf map held in a. Lookups and removals go straight to that map, and
 * iteration wraps a.b().c's entries in bxf. retainAll rebuilds the map without the unwanted keys
 * and commits it only if the modification count read earlier still matches. When another write got
 * in first, it reads again and retries. add and addAll return whatever ei3.d() gives.
 */
package unnamed

class PersistentMapKeySet<K, V>(
    map: pqf<K, V>,
) : wpf<K, V, K>(map) {
    override operator fun contains(element: K): Boolean = a.containsKey(element)

    /**
     * An empty collection returns true without reading the map.
     */
    override fun containsAll(elements: Collection<K>): Boolean {
        for (element in elements) {
            if (!a.containsKey(element)) return false
        }
        return true
    }

    override fun iterator(): MutableIterator<K> =
        bxf(a, a.b().c.entries.iterator())

    override fun retainAll(elements: Collection<K>): Boolean {
        // Copied into a set so each key check is a hash lookup, and duplicates collapse.
        val elementsSet = elements.toSet()
        val map = a
        var changed = false
        do {
            val oldMap: nfc<K, V>
            val currentModification: Int
            synchronized(ei3.d) {
                val current = tpf.h(map.a)
                oldMap = current.c
                currentModification = current.d
            }
            val builder = oldMap.builder()
            // Entries are read from map.b, but removals go into a builder started from oldMap,
            // which was read under the ei3.d lock.
            for (entry in map.b) {
                if (!elementsSet.contains(entry.key)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // When no key was dropped, the built map equals oldMap, so nothing is committed and
            // the loop ends.
            if (newMap == oldMap) {
                return changed
            }
            val firstRecord = map.a
            val snapshot: kpf
            val updated: Boolean
            synchronized(tpf.c) {
                snapshot = tpf.j()
                // pqf.a is given currentModification, and a false result sends the loop round
                // again with a fresh read.
                updated = pqf.a(map, tpf.w(firstRecord, map, snapshot), currentModification, newMap)
            }
            tpf.n(snapshot, map)
        } while (!updated)
        return changed
    }

    override fun add(element: K): Boolean = ei3.d()

    override fun addAll(elements: Collection<K>): Boolean = ei3.d()

    override fun remove(element: K): Boolean = a.remove(element) != null

    override fun removeAll(elements: Collection<K>): Boolean {
        var removed = false
        for (element in elements) {
            // remove is written first so it runs for every element. With removed on the left, ||
            // would skip it after the first hit.
            removed = a.remove(element) != null || removed
        }
        return removed
    }
}
