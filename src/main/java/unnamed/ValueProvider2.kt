package unnamed

/**
 * Supplies a value on demand; the result may be null.
 */
interface ValueProvider2 {
    fun provide(): Any?
}
