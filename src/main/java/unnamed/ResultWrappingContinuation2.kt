/*
 * Resumes a suspended fetchProductOffer call on the owner. It stores the incoming result and sets
 * the sign bit of resumeBits, then calls again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultWrappingContinuation2(
    val owner: RegItemListViewModel,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var resumeBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resumeBits = resumeBits or Integer.MIN_VALUE
        val o = owner.fetchProductOffer(null, null, this)
        // A COROUTINE_SUSPENDED marker is passed through unchanged, while any other value is
        // wrapped in Result.success.
        return if (o === COROUTINE_SUSPENDED) o
        else Result.success(o)
    }
}
