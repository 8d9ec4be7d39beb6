/*
 * A continuation frame for Producer.produce that keeps a label, the last result and saved fields
 * between suspensions. On resume it stores the result, sets the label's sign bit and calls produce
 * again with two nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProducerContinuation(
    val owner: Producer,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var label = 0

    var result: Result<Any?> = Result.success(null)

    var progress: Float = 0f

    var block: Function<*>? = null

    var onCancel: (() -> Any?)? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return owner.produce(null, null, this)
    }
}
