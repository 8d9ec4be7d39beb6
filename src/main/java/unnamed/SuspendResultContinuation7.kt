/*
 * Suspension frame for owner.updateRegistryDetails. On resume it stores the incoming value in
 * result and sets the sign bit of label. It then calls updateRegistryDetails again with null
 * arguments and this frame, and passes on either the suspension marker or the call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation7(
    val owner: ResultOwner,
    completion: ContinuationImpl,
): ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        val coroutineSuspended: Any? = owner.updateRegistryDetails(null, null, null, null, null, this)
        return if (coroutineSuspended === COROUTINE_SUSPENDED) coroutineSuspended else Result<Any?>(coroutineSuspended)
    }

    var result: Any? = null

    var label: Int = 0
}
