/*
 * Continuation for suspending calls into ProductReviewsRepository.fetchNextPage. Each resume
 * stores the incoming result, sets the highest bit of label while keeping its lower bits, and
 * calls fetchNextPage again with itself. Whatever fetchNextPage returns, COROUTINE_SUSPENDED or a
 * finished value, is returned unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.repository.ProductReviewsRepository

class ProductReviewsContinuation(
    private val repository: ProductReviewsRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val r = repository.fetchNextPage(this)

        if (r === COROUTINE_SUSPENDED) {
            return r
        }

        return r
    }
}
