/*
 * Collecting first runs transform against a SafeCollector bound to the caller's context, then
 * collects upstream straight into the original collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Flow that calls [transform] then emits [upstream] values.
 */
class SafeTransformFlow(
    val transform: suspend FlowCollector<Any?>.() -> Unit,
    val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            transform(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
