/*
 * Continuation for RegistryChecklistViewModel.resumeUpdate. On resume it stores the outcome, sets
 * the sign bit of label, and calls resumeUpdate again with itself. A suspension marker is returned
 * unchanged, and any other result is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RegistryChecklistViewModel.resumeUpdate]; a completed value is wrapped in a [Result].
 */
class SuspendResultContinuation(
    private val viewModel: RegistryChecklistViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        // Only the sign bit is set and the lower bits are kept, so label becomes negative while
        // still holding its earlier value.
        label = label or Int.MIN_VALUE
        val res = viewModel.resumeUpdate(this)
        return if (res === COROUTINE_SUSPENDED) res else Result.success(res)
    }
}
