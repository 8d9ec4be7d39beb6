/*
 * A read-only map entry whose equality, hash and text follow the Map.Entry contract. It equals any
 * entry with an equal key and value.
 */
package unnamed

internal open class ImmutableEntry<out K, out V>(final override val key: K, override val value: V) :
    Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> &&
        other.key == key &&
        other.value == value

    final override fun hashCode(): Int {
        // A null key or value counts as 0, so a null key with a null value hashes to 0.
        val keyHash = key?.hashCode() ?: 0
        val valueHash = value?.hashCode() ?: 0
        return keyHash xor valueHash
    }

    final override fun toString(): String = "$key=$value"
}
