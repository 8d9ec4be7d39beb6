/*
 * Resumes a suspended DataSource.load: it records the incoming result, sets the sign bit of label
 * and re-enters load with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspended call to [DataSource.load]; the result is wrapped in a [Result].
 */
class DataSourceContinuation(
    val source: DataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val result = source.load(this)

        // COROUTINE_SUSPENDED goes back untouched so the caller keeps waiting; any other value is
        // returned inside Result.success.
        return if (result === COROUTINE_SUSPENDED) {
            result
        } else {
            Result.success(result)
        }
    }
}
