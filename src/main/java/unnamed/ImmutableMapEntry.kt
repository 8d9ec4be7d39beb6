/*
 * A read-only Map.Entry. Its equals, hashCode and toString follow the Map.Entry contract, so it
 * equals any entry with the same key and value.
 */
package unnamed

public open class ImmutableMapEntry<out K, out V>(
    @JvmField public val a: K,
    @JvmField public val b: V
) : Map.Entry<K, V> {

    final override val key: K
        get() = a

    override val value: V
        get() = b

    final override fun equals(other: Any?): Boolean {
        val e = other as? Map.Entry<*, *> ?: return false
        return e.key == key && e.value == value
    }

    /**
     * A null key or value hashes to 0 through Kotlin's Any?.hashCode(), so key null with value "x"
     * gives "x".hashCode().
     */
    final override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    final override fun toString(): String = "$key=$value"
}
