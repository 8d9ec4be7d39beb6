/*
 * Wraps an upstream flow, routing each collection through a FilteringCollector that gets the
 * predicate and a flag.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class SkipWhileFlow(
    private val upstream: Flow<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new flag for each collect call keeps separate collections from sharing state.
        val isActive = Ref.BooleanRef()
        upstream.collect(FilteringCollector(isActive, collector, predicate))
    }
}
