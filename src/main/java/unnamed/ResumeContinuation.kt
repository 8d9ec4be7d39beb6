/*
 * Continuation used by ServiceImpl.execute. On resume it stores the result, sets the sign bit of
 * suspendState and calls execute again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    val outer: ServiceImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var suspendState = 0
    var owner: ServiceImpl? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        suspendState = suspendState or Int.MIN_VALUE
        return ServiceImpl.execute(outer, this)
    }
}
