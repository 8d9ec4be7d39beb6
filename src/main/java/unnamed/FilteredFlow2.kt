package unnamed

import kotlin.jvm.internal.Ref

class FilteredFlow2(
    private val upstream: CollectableFlow<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : CollectableFlow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new flag for each collect call, so separate collectors never share filter state.
        val isActive = Ref.BooleanRef()
        upstream.collect(FilteringCollector(isActive, collector, predicate))
    }
}
