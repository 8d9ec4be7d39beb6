/*
 * Read-only map whose lookups go to a backing gec that holds each value inside a MapEntry3. get
 * and containsKey query backing directly, while entries, keys and values create a new view object
 * over this map on every access. equals returns early on identity, on a non-map and on a size
 * mismatch. It then picks a value comparator by the other map's concrete type and passes both
 * backing structures to g. Map types it does not recognise fall back to AbstractMap's equals.
 */
package unnamed

import kotlin.collections.AbstractMap

class PersistentMap2<K, V>(val equivalence: Any?,
                          val sentinel: Any?,
                          val backing: gec<K, MapEntry3<V>>
) : AbstractMap<K, V>(), ImmutableMap2<K, V> {

  override val entries : Set<Map.Entry<K, V>>
    get() = MapEntrySet(this)

  override val keys : Set<K>
    get() = MapKeySet(this)
  override val size : Int
    get() = backing.size
  override val values : Collection<V>
    get() = MapValueCollection(this)


  override fun containsKey(key: K): Boolean {
    return backing.containsKey(key)
  }

  @Suppress("UNCHECKED_CAST")
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else if (other !is Map<*, *>) {
      return false
    }
    if (this.size != other.size) {
      return false
    }
    return when(other) {
      is PersistentMap2<*, *> -> {
        val otherTree =
          (other as PersistentMap2<K, V>).backing
        // Both sides hold MapEntry3 wrappers, so the comparator matches wrapped value against
        // wrapped value.
        backing.d_3.g(otherTree.d_3, MapValueEquals)
      }
      is qfc<*, *> -> {
        val otherTree = (other as qfc<K, MapEntry3<V>>).d_3
        backing.d_3.g(otherTree.c_4, OrderedBuilderValueEquals)
      }
      is gec<*, *> -> {
        val otherTree = (other as gec<K, MapEntry3<V>>).d_3
        // This comparator unwraps only this map's entry and compares it with the other side's
        // element as is.
        backing.d_3.g(otherTree, HashMapValueEquals)
      }
      is kec<*, *> -> {
        val otherTree = (other as kec<K, MapEntry3<V>>).c_4
        backing.d_3.g(otherTree, HashMapBuilderValueEquals)
      }
      else -> {
        super.equals(other)
      }
    }
  }

  override fun get(key: K): V? {
    // Returns null for a missing key, and also for a present key whose wrapped value is null.
    return backing.get(key)?.value
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val EMPTY : PersistentMap2<Nothing, Nothing> = PersistentMap2(
      PackedOffsetUtil, PackedOffsetUtil, gec.f as gec<Nothing, MapEntry3<Nothing>>)
    private object HashMapBuilderValueEquals : Function2<MapEntry3<out Any>, Any?, Boolean> {
      override fun invoke(p1: MapEntry3<out Any>, p2: Any?): Boolean {
        return p1.value == p2
      }
    }

    private object HashMapValueEquals : Function2<MapEntry3<out Any>, Any?, Boolean> {
      override fun invoke(p1: MapEntry3<out Any>, p2: Any?): Boolean {
        return p1.value == p2
      }
    }

    private object OrderedBuilderValueEquals : Function2<MapEntry3<out Any>, MapEntry3<out Any>, Boolean> {
      override fun invoke(p1: MapEntry3<out Any>, p2: MapEntry3<out Any>): Boolean {
        return p1.value == p2.value
      }
    }

    private object MapValueEquals : Function2<MapEntry3<out Any>, MapEntry3<out Any>, Boolean> {
      override fun invoke(p1: MapEntry3<out Any>, p2: MapEntry3<out Any>): Boolean {
        return p1.value == p2.value
      }
    }
  }

}
