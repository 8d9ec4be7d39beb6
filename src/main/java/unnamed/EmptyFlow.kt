package unnamed

object EmptyFlow : CollectableFlow<Nothing> {
    /**
     * Completes at once without emitting, so collectors receive no values.
     */
    override suspend fun collect(collector: FlowCollector<Nothing>) = Unit
}
