/*
 * A continuation that keeps the resumed result, sets the top bit of label and calls owner.fetch
 * again with itself. It returns COROUTINE_SUSPENDED as is, and otherwise wraps fetch's value in
 * Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendDelegateContinuation(
    val owner: RecentlyViewedItemsStore,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation)
{
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val resume = owner.fetch(this)
        return if (resume === COROUTINE_SUSPENDED) resume else Result(resume)
    }

}
