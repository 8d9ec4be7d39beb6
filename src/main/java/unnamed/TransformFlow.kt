/*
 * Like onEach: every upstream value goes to transform and is emitted downstream only after
 * transform returns.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow(
    val upstream: Flow<Any?>,
    val transform: suspend (Any?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            transform(it)
            collector.emit(it)
        }
    }
}
