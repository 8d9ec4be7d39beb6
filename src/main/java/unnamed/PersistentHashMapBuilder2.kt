/*
 * Builds on a persistent hash trie. Each edit replaces root with the node returned by a mutable
 * node operation, which receives this builder and with it the ownership token and the oldValue
 * slot. build returns the original map when root is unchanged; otherwise it wraps root and size in
 * a new map and replaces the ownership token first.
 */
package unnamed

/**
 * Implementation of the [PersistentMapBuilder] interface.
 */
open class PersistentHashMapBuilder2<K, V>(var map: PersistentHashMap2<K, V>) : AbstractMutableMap<K, V>(), PersistentMapBuilder<K, V> {

    /**
     * Replaced each time build produces a new map.
     */
    var ownership: MutabilityToken = MutabilityToken()

    var root: HashMapNode<K, V> = map.root
    override var size: Int = map.count
        private set

    /**
     * Incremented by setSize on every size change.
     */
    var modCount: Int = 0

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySet(this)
    override val keys: MutableSet<K>
        get() = MapKeySet3(this)

    override val values: MutableCollection<V>
        get() = ValuesView2(this)

    override fun clear() {
        root = HashMapNode.EMPTY
        setSize(0)
    }

    /**
     * Lookups start at root with shift 0, using the key's hash.
     */
    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun build(): PersistentHashMap2<K, V> {
        map = if (root === map.root) {
            map
        } else {
            ownership = MutabilityToken()
            PersistentHashMap2(root, size)
        }
        return map
    }

    fun setSize(newSize: Int) {
        size = newSize
        modCount++
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), 0, key)
    }

    /**
     * put and remove clear this to null before the node call and return whatever it holds
     * afterwards, so a new or absent key yields null.
     */
    var oldValue: V? = null

    override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun putAll(from: Map<out K, V>) {
        val otherMap = when (from) {
            is PersistentHashMap2<*, *> -> from as PersistentHashMap2<K, V>
            is PersistentHashMapBuilder2<*, *> -> (from as PersistentHashMapBuilder2<K, V>).build()
            else -> null
        }

        if (otherMap != null) {
            val operationResult = CountHolder()
            operationResult.myInt = 0
            val oldSize = size
            root = root.mutablePutAll(otherMap.root, 0, operationResult, this)
            val newSize = oldSize + otherMap.count - operationResult.myInt
            if (oldSize != newSize)
                setSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    /**
     * Removes [key] only when it is mapped to [value]; returns whether the map changed.
     */
    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        // A null node result becomes the EMPTY node; the change is detected through the size.
        root = root.mutableRemoveEntry(key.hashCode(), key, value, 0, this) ?: HashMapNode.EMPTY
        return oldSize != size
    }

    override fun remove(key: K): V? {
        oldValue = null
        // A null node result after removal means the trie is empty, so root becomes EMPTY.
        root = root.mutableRemove(key.hashCode(), key, 0, this) ?: HashMapNode.EMPTY
        return oldValue
    }
}
