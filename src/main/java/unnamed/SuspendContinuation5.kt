/*
 * Continuation for PagedLoader.loadPage that holds the cursor, token and label kept across
 * suspension. On resume it stores the result, sets the sign bit of label, and calls loadPage again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation5(
    val owner: PagedLoader,
    completion: ContinuationImpl,
) : ContinuationImpl(
        completion = completion,
    ) {
    var pageCursor: PageCursor.Elapsed? = null
    var loadToken: LoadToken.IdleState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PagedLoader.loadPage(owner, null, this)
    }
}
