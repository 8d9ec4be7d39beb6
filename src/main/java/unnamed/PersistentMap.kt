/*
 * A read-only map that yields a mutable builder for producing new maps.
 */
package unnamed

interface PersistentMap<K, V> : Map<K, V> {
    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }

    fun builder(): Builder<K, V>
}
