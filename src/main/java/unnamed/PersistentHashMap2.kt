/*
 * An immutable hash map built on a trie whose top node is root, with the entry count stored
 * alongside. Lookups pass the key's hash and a starting shift of 0 to the root node. A removal
 * builds a new map from the updated node, or returns the same instance when nothing changed. The
 * entry, key and value views wrap this map.
 */
package unnamed

import kotlin.collections.AbstractMap

open class PersistentHashMap2<K, V>(
  val root: HashMapNode<K, V>,
  val count: Int
) : AbstractMap<K, V>(), PersistentMap<K, V> {

  companion object {
    /**
     * One shared empty map with a count of 0.
     */
    val EMPTY = PersistentHashMap2<Any?, Any?>(HashMapNode.Companion.EMPTY, 0)
  }

  final override val size: Int
    get() = count

  final override val entries: Set<Map.Entry<K, V>>
    get() = MapEntrySet2(this)
  final override val keys: Set<K>
    get() = MapKeySet2(this)
  final override val values: Collection<V>
    get() = ValuesCollection(this)

  override fun builder() = newBuilder()

  open fun newBuilder(): PersistentHashMapBuilder2<K, V> =
    PersistentHashMapBuilder2(this)

  /**
   * For a null key, Kotlin's nullable hashCode() returns 0.
   */
  override fun containsKey(key: K) = root.containsKey(key.hashCode(), 0, key)

  override fun get(key: K): V? = root.get(key.hashCode(), 0, key)

  fun remove(key: K, pair: ObjectPair): PersistentHashMap2<K, V> {
    // A null result means the key was absent, so this same map is returned.
    val update = root.remove(key, key.hashCode(), 0, pair) ?: return this
    @Suppress("UNCHECKED_CAST")
    return PersistentHashMap2(update.node, count + update.sizeDelta)
  }
}
