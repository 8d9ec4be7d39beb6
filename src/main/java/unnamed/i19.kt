package unnamed

/** An immutable map held in screen states, under its obfuscated name. */
typealias i19<K, V> = kotlinx.collections.immutable.ImmutableMap<K, V>
