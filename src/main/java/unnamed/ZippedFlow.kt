/*
 * Emits transform's result over the latest values of two flows by passing both flows, as an array,
 * to combine together with the downstream collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class ZippedFlow(
    val first: Flow<Any?>,
    val second: Flow<Any?>,
    val transform: Function3<Any?, Any?, Continuation<Any?>?, Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(
            flow = collector,
            flows = arrayOf(first, second),
            arrayFactory = CombineArrayFactory,
            transform = FlowTransformLambda(transform, null),
        )
    }
}
