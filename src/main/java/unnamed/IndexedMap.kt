/*
 * Specializes MutableHashMapIterator over a PersistentHashMapBuilder with K as its third type
 * argument, adding no behaviour.
 */
package unnamed

class IndexedMap<K, V>(map: PersistentHashMapBuilder<K, V>,
    path: Array<TrieIteratorPath<*>>) : MutableHashMapIterator<K, V, K>(map, path)
