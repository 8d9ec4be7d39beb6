/*
 * Continuation that stores each resumed result, sets the sign bit of label, and passes itself back
 * into ReservationDataSource.resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation5(
    val stateMachine: ReservationDataSource,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any?{
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
        label = label or Int.MIN_VALUE
        return stateMachine.resume(this)
    }
}
