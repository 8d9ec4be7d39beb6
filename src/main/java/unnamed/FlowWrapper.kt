/*
 * Delegates Flow to the given upstream, and answers createFlow by handing itself, the context,
 * capacity and overflow setting to createThrottledFlow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowWrapper<T>(
    upstream: MutableFlow<T>
) : Flow<T> by upstream, kotlinx.coroutines.flow.Flow<T>, ThrottledFlowFactory<T> {
    override fun createFlow(
        context: CoroutineContext,
        capacity: Int,
        overflow: Category1
    ): kotlinx.coroutines.flow.Flow<T> = createThrottledFlow(this, context, capacity, overflow)
}
