package unnamed

/**
 * Collects the interactions of [source] into [target].
 */
class CollectFlowLambda(private val source: InteractionSource, private val target: ObservableList<Interaction>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or this coroutine is cancelled.
        source.interactions.collect(ItemCollector(target))
    }
}
