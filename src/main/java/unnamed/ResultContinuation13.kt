/*
 * Resumption state for FeaturedProductsSource.fetch: each resume stores the result and calls fetch
 * again with itself, returning the suspension marker as is and wrapping other values in
 * Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation13(
    @JvmField val owner: FeaturedProductsSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells fetch it is being resumed with this object.
        label = label or Int.MIN_VALUE
        val value = this.owner.fetch(this)
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Result.success(value)
    }
}
