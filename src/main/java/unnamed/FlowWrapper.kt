package unnamed

import kotlin.coroutines.CoroutineContext

class FlowWrapper<T>(
    upstream: MutableFlow<T>
) : Flow<T> by upstream, CollectableFlow<T>, ThrottledFlowFactory<T> {
    /**
     * Wraps this wrapper, not upstream, in the throttled flow.
     */
    override fun createFlow(
        context: CoroutineContext,
        capacity: Int,
        overflow: Category1
    ): CollectableFlow<T> = createThrottledFlow(this, context, capacity, overflow)
}
