@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper3(
    val outer: StateFlowCollector,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label = 0
    /**
     * Stores the outcome and re-enters collectSafely with this continuation. The caller
     * receives whatever collectSafely returns.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Marks the continuation as resumed before re-entering the collector.
        label = label or Int.MIN_VALUE
        return outer.collectSafely(null, this)
    }

}
