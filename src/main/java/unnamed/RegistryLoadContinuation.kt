/*
 * Resumption state for awaitRegistryLoad: each resume stores the incoming result and re-enters
 * awaitRegistryLoad with this object, handing its return value straight back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RegistryLoadContinuation(
    val residentFeedsParams: ActiveRegistryRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumed call so the callee reuses this continuation.
        label = label or Int.MIN_VALUE
        val await = residentFeedsParams.awaitRegistryLoad(this)
        if (await == COROUTINE_SUSPENDED) return await
        return await
    }
}
