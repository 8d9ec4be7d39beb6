/*
 * Mutable entry view over a PersistentHashMapBuilder2: size, clear and iteration all go to the
 * builder, and adding an entry throws UnsupportedOperationException.
 */
package unnamed

class EntrySet<K, V>(val map: PersistentHashMapBuilder2<K, V>) : n2<MutableMap.MutableEntry<K, V>>() {
  override fun a(): Int {
    return map.getSize()
  }

  override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun clear() {
    map.clear()
  }

  override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
    return BuilderEntriesIterator(map)
  }
}
