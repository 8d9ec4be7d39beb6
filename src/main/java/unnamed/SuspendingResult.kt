/*
 * On each resume, stores the result, flags the label and re-invokes revealSurpriseGifts with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [GiftTrackerRepository.revealSurpriseGifts].
 */
internal class SuspendingResult(
    val owner: GiftTrackerRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call so revealSurpriseGifts reuses this continuation.
        label = label or Int.MIN_VALUE
        val awaitRegistryLoad = owner.revealSurpriseGifts(null, this)
        if (awaitRegistryLoad == COROUTINE_SUSPENDED) return awaitRegistryLoad
        // A direct value reaches the caller wrapped in Result.success, not bare.
        return Result.success(awaitRegistryLoad)
    }
}
