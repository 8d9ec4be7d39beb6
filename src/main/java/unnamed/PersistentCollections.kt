/*
 * Conversions into persistent sets and maps. Each conversion returns the receiver unchanged when
 * it already has the target type, and builds a builder's result. Otherwise it starts from one
 * shared EMPTY instance, cast unchecked to the requested types, and adds the contents to it.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T> persistentSetOf(vararg elements: T): ECSet<T> =
    (ChunkCollector.EMPTY as ChunkCollector<T>).addAll(elements.asList())

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Iterable<T>.toImmutableList(): ECCollection<T> {
    // Returns a persistent set for any receiver that is not already an ECCollection, not a list.
    return if (this is ECCollection<T>) this else toPersistentSet()
}

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <K, V> Map<K, V>.toImmutableMap(): ECMap<K, V> =
    when(this) {
        is ECMap<K, V> -> this
        is ECPersistentMap.Builder<K, V> -> this.build()
        else -> {
            val empty = ECOrderedMap.EMPTY as ECOrderedMap<K, V>
            // Empty maps return the shared EMPTY instance without creating a builder.
            if (isEmpty())
                empty
            else
                ECOrderedMapBuilder<K, V>(empty)
                    .also { it.putAll(this) }
                    .build()
        }
    }

@Suppress("UNCHECKED_CAST")
fun <T> Iterable<T>.toPersistentSet(): ECSet<T> =
    when (this) {
        is ECSet<T> -> {
            this
        }
        is ECSet.Builder<T> -> {
            build()
        }
        else -> {
            val empty = ChunkCollector.EMPTY as ChunkCollector<T>
            // Collections are added to the empty set in one addAll call. Other iterables are fed
            // through a builder by addAllFrom and then built.
            if (this is Collection<T>)
                empty.addAll(this)
            else
                empty.builder()
                    .also { addAllFrom(it, this) }
                    .build()
        }
    }

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V>.toPersistentMap(): ECPersistentMap<K, V> =
    when(this) {
        is ECOrderedMap<K,V> -> {
            // Only ECOrderedMap is returned as is. Any other ECMap is copied, unlike in
            // toImmutableMap.
            this
        }
        is ECOrderedMapBuilder<K,V> -> {
            build()
        }
        else -> {
            val empty = ECOrderedMap.EMPTY as ECOrderedMap<K, V>
            if (isEmpty())
                empty
            else
                ECOrderedMapBuilder<K,V>(empty)
                    .also { it.putAll(this) }
                    .build()
        }
    }
