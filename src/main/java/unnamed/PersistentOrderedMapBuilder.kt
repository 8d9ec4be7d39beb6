/*
 * A mutable builder for an insertion-ordered persistent map. Each key maps, in a hash-map builder,
 * to an entry holding its value plus the previous and next keys, forming a doubly linked chain
 * from firstKey to lastKey with Unreachable at both ends. build() returns the cached map when
 * present, otherwise builds and caches one. Every change that alters contents clears that cache so
 * the next build reflects it.
 */
package unnamed

internal class PersistentOrderedMapBuilder<K, V>(map: PersistentMap<K, V>) : AbstractMutableMap<K, V>(), ImmutableMap.Builder<K, V> {
    /**
     * Cached result of build(); it is null after any change since the last build.
     */
    var persistentMap: PersistentMap<K, V>? = map
    val hashMap: PersistentHashMapBuilder<K, MapEntry<V>>

    // First and last keys in insertion order; both are Unreachable while the map is empty
    var firstKey: Any?
    var lastKey: Any?
    override fun build(): ImmutableMap<K, V> {
        val persistentMap = this.persistentMap
        if (persistentMap != null) return persistentMap
        val newHashMap =
        hashMap.build()
        return PersistentMap(firstKey, lastKey, newHashMap).also { this.persistentMap = it }
    }

    override val size: Int
        get() = hashMap.size
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntriesView(this)

    override fun clear() {
        // Clearing an already empty builder keeps the cache, since nothing changes.
        if (hashMap.isNotEmpty()) {
            persistentMap = null
        }
        hashMap.clear()
        firstKey = Unreachable
        lastKey = firstKey
    }

    override fun containsKey(key: K): Boolean {
        return hashMap.containsKey(key)
    }

    override fun get(key: K): V? {
        val entry: MapEntry<V>? = hashMap[key]
        return if (entry == null) null else entry.value
    }

    override fun put(key: K, v: V): V? {
        val mapEntry = hashMap[key]
        if (mapEntry != null) {
            val oldValue = mapEntry.value
            // Storing the very same instance (reference check) changes nothing, so the cache is
            // kept and v is returned.
            if (oldValue === v) {
                return v
            }
            persistentMap = null
            // Replacing a value keeps the entry's previous and next links, so the key keeps its
            // place in the order.
            hashMap[key] = MapEntry<V>(
                v,
                mapEntry.previous,
                mapEntry.next
            )
            return oldValue
        }
        persistentMap = null
        // Example: putting a then b into an empty builder gives a(prev=Unreachable, next=b) and
        // b(prev=a, next=Unreachable), with firstKey=a and lastKey=b.
        return if (isEmpty()) {
            firstKey = key
            lastKey = key
            hashMap[key] = MapEntry<V>(
                v,
                Unreachable,
                Unreachable
            )
            null
        } else {
            // A new key goes at the end, so the current last entry is rewritten to point to it
            // before the new entry links back.
            val lastEntry: MapEntry<V> = hashMap[lastKey as K]!!
            hashMap[lastKey as K] = MapEntry(lastEntry.value, lastEntry.previous, key)
            hashMap[key] = MapEntry<V>(
                v,
                lastKey,
                Unreachable
            )
            lastKey = key
            null
        }
    }

    override fun remove(key: K): V? {
        val mapEntry = hashMap.remove(key) ?: return null
        val next = mapEntry.next
        val previous = mapEntry.previous
        persistentMap = null
        // Unlinking: the entry before takes over next, or next becomes firstKey if the removed key
        // was first; the same holds mirrored after it. Removing b from a,b,c links a straight to
        // c.
        if (previous !== Unreachable) {
            val value = hashMap[previous as K]!!
            hashMap[previous as K] = MapEntry(value.value, value.previous, next)
        } else {
            firstKey = next
        }
        if (next !== Unreachable) {
            val value = hashMap[next as K]!!
            hashMap[next as K] = MapEntry(value.value, previous, value.next)
        } else {
            lastKey = previous
        }
        return mapEntry.value
    }

    override fun remove(key: K, value: V): Boolean {
        val mapEntry = hashMap[key] ?: return false
        // Removes only when the stored value equals the given one, by ==.
        return if (mapEntry.value == value) {
            remove(key)
            true
        } else {
            false
        }
    }

    override val keys: MutableSet<K>
        get() = KeySet(this)
    override val values: MutableCollection<V>
        get() = MapValuesView(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is Map<*, *>) {
            return false
        } else if (size != other.size) {
            return false
        }
        // These fast paths compare hash-trie roots directly, unwrapping MapEntry values wherever a
        // side stores them; insertion order is not compared.
        return when (other) {
            is PersistentMap<*, *> -> {
                hashMap.root.valueEquals(other.backing.root) { a, b ->
                    a.value ==
                        b.value
                }
            }

            is PersistentOrderedMapBuilder<*, *> -> {
                hashMap.root.valueEquals(other.hashMap.root) { a, b -> a.value == b.value }
            }

            is PersistentHashMap<*, *> -> {
                hashMap.root.valueEquals(other.root) { a, b -> (a.value == b) }
            }

            is PersistentHashMapBuilder<*, *> -> {
                hashMap.root.valueEquals(other.root) { a, b -> (a.value == b) }
            }

            else -> {
                // Sizes already matched above, so each entry of the other map is checked against
                // this one and the first mismatch returns false.
                require(size == other.size)
                for (entry2 in other.entries) {
                    if (!EntryMatcher.matches(this, entry2)) {
                        return false
                    }
                }
                true
            }
        }
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    /**
     * Starts from the source map's first and last keys and a hash builder pointed at its backing
     * root and size, with a new Ownership token.
     */
    init {
        firstKey = map.firstKey
        lastKey = map.lastKey
        val backing = map.backing
        val builder = PersistentHashMapBuilder<K, MapEntry<V>>(0)
        builder.map = backing
        builder.ownership = Ownership()
        builder.root = backing.root
        builder.size = backing.size
        hashMap = builder
    }
}
