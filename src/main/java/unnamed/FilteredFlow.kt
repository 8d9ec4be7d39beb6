/*
 * Recomputes a value from a ValueSource through computeValue and transform each time the upstream
 * flow emits a set, then emits the result downstream. The set's contents are never read; only its
 * arrival triggers the work.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    val upstream: Flow<Set<*>>,
    val source: ValueSource,
    val transform: (Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts one collection of upstream. Emissions keep upstream order
        // because each emit suspends until the downstream collector returns.
        upstream.collect(FilteredCollector<Any?>(collector, source, transform))
    }

    class FilteredCollector<T>(
        val collector: FlowCollector<Any?>,
        val source: ValueSource,
        val transform: (Any?) -> Any?
    ) : FlowCollector<Set<*>> {
        override suspend fun emit(value: Set<*>) {
            // Every upstream change set triggers a fresh computation whose result is forwarded downstream
            val result = computeValue(source, transform, true, false)
            collector.emit(result)
        }
    }
}
