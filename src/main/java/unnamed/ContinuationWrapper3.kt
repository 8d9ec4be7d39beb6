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
     * Stores the outcome and re-enters collectSafely with this continuation. The caller always
     * receives COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Marks the continuation as resumed before re-entering the collector.
        label = label or Int.MIN_VALUE
        outer.collectSafely(null, this)
        return COROUTINE_SUSPENDED
    }

}
