package unnamed

abstract class PreferenceStore {

    abstract fun asMap(): Map<Key<*>, Any>

    abstract fun <T> get(key: Key<T>): T?

    /**
     * A key to a preference value of type [T], identified by its [name].
     */
    data class Key<T>(
        val name: String,
    ) {
        // Equality uses name alone, so same-named keys of different T are equal.
        override fun toString(): String = name
    }

    class TypeMarker<T>
}
