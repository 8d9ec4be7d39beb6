/*
 * CreationExtras that copies every entry of the given extras when built and looks values up by
 * key, giving null when a key is absent.
 */
package unnamed

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }
}
