/*
 * Continuation for owner.shutdown. On resumption it stores the result, sets the sign bit of label,
 * calls shutdown again with itself and returns what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationImplResult(val owner: Shutdownable, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return owner.shutdown(this)
    }
}
