package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a call to [SuspendOperation.run], whose result is handed back boxed in a [Result].
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SuspendResultContinuation4(val outer: SuspendOperation, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label tells run it is resuming this continuation, not starting a
        // new call.
        this.label = label or Int.MIN_VALUE
        val v = outer.run(0, null, null, null, this)
        // The suspension marker passes through unchanged; any other value is wrapped in Result.
        return if (v === COROUTINE_SUSPENDED) v else Result.success(v)
    }
}
