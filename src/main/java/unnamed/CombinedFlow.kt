package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * Combines three flows, emitting the transform of their latest values.
 */
class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: ValueCombiner<Any?, Any?, Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        n83.a(collector, dg7.a, {
            // Reads indices 0 to 2 of the combined values, one per source flow.
            emit(transform.combine(it[0], it[1], it[2]))
        }, flows)
    }
}
