/*
 * A key-set view over a TrieMapBuilder. Size, lookup, removal and clear go directly to the
 * builder, so changes show up in both. Adding a key throws.
 */
package unnamed

import kotlin.collections.AbstractMutableSet

class MapKeySet3<K, V>(val backingMap: TrieMapBuilder<K, V>) : AbstractMutableSet<K>() {
  override val size: Int
    get() = backingMap.size

  override fun add(element: K): Boolean {
    throw UnsupportedOperationException()
  }

  override fun clear() {
    backingMap.clear()
  }

  override fun contains(element: K): Boolean {
    return backingMap.containsKey(element)
  }

  override fun iterator(): MutableIterator<K> {
    // Each call builds a new KeySetIterator over the builder with eight HashKeyIterator slots.
    return KeySetIterator(backingMap, Array<AbstractMapEntryIterator<K, V>>(8) { HashKeyIterator() })
  }

  override fun remove(element: K): Boolean {
    // Returns true only when the key was present before removal.
    return if (backingMap.containsKey(element)) {
      backingMap.remove(element)
      true
    } else {
      false
    }
  }
}
