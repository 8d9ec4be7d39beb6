/*
 * Continuation for UserFetcher.fetchUser. On resume it records the result value, sets the sign bit
 * of labelBits and calls fetchUser again with itself so the function can continue. A suspension
 * marker is returned as it is; any other value is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

import st.babyli.babylist.model.user.UserV3

class UserFetchContinuation2(
    @JvmField val owner: UserFetcher,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var user: UserV3? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelBits = labelBits or Integer.MIN_VALUE
        val let = owner.fetchUser(null, null, this)
        if (let == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return let
        } else {
            return Result.success(let)
        }
    }
}
