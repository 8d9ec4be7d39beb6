package unnamed

/**
 * Holds an optional flag; `null` until it is set.
 */
internal class FlagHolder<T> {
    /**
     * Null means never set, which is distinct from an explicit false.
     */
    var enabled: Boolean? = null
}
