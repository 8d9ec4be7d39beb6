/*
 * Value flow that can be re-fused with a context, capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ThrottledFlowFactory<T> : ValueFlow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, overflow: OverflowPolicy): ValueFlow<T>
}
