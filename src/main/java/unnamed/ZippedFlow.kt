package unnamed

import kotlin.coroutines.Continuation

class ZippedFlow(
    val first: CollectableFlow<Any?>,
    val second: CollectableFlow<Any?>,
    val transform: Function3<Any?, Any?, Continuation<Any?>?, Any?>,
) : CollectableFlow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits to the given collector through combine; transform is wrapped with null as its
        // extra argument.
        combine(
            flow = collector,
            flows = arrayOf(first, second),
            arrayFactory = CombineArrayFactory,
            transform = FlowTransformLambda(transform, null),
        )
    }
}
