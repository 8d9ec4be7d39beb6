package unnamed

/**
 * Interface representing a collectable flow of values.
 * @param T the type of values emitted by the flow.
 */
interface CollectableFlow<out T> {

    /**
     * The out variance lets a CollectableFlow of a subtype be used where a supertype is expected.
     */
    suspend fun collect(value: FlowCollector2<T>)

}
