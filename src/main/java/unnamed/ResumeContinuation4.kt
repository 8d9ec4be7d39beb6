/*
 * Keeps UserAuthFetcher.login's LoginResult.Success across suspension. On resume it stores the
 * result, sets label's top bit and calls login again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4(
    val owner: UserAuthFetcher,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var target: LoginResult.Success? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return owner.login(null, null, this)
    }
}
