package unnamed

/**
 * Receives the values emitted by a flow.
 */
public fun interface ValueCollector<in T> {

    /**
     * Collects the emitted [value].
     */
    public suspend fun emit(value: T)
}
