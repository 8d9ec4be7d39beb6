/*
 * Holds the suspended state of a TouchEvents.emit call: owner, source and target references, the
 * last result and a label. On resumption it stores the result, flags the label and calls emit
 * again with null arguments and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// 设计模式: 状态机
class StateMachineContinuation2(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var owner: AnimationSpec2? = null

    @JvmField
    var source: TouchCallbacks? = null

    @JvmField
    var target: PointerInputChange? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Integer.MIN_VALUE sets the sign bit while keeping the lower bits of the stored
        // label.
        label = label or Integer.MIN_VALUE
        return TouchEvents.emit(null, null, null, this)
    }
}
