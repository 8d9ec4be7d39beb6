/*
 * Resumes a suspended call of ConstraintTrackingWorker.b: it stores the value it was resumed with
 * in result, sets the flag on label, then calls b again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConstraintTrackingWorkerContinuation(
    val worker: ConstraintTrackingWorker,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Holds the last value passed to invokeSuspend and starts as a success holding null.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // marks the state machine as resumed
        this.label = this.label or Int.MIN_VALUE
        return ConstraintTrackingWorker.b(worker, null, null, null, this)
    }
}
