/*
 * A continuation for WheelScrollController.animateWheelFling: on resume it stores the result, sets
 * the sign bit of stateBits, and calls animateWheelFling again with itself, passing null and zero
 * for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ArcContinuation(
    val owner: WheelScrollController,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    public var curve: OrientedScroller? = null
    public var offset: Float = 0.0f
    public var result: Result<Any?> = Result.success(null)
    public var stateBits: Int = 0

    var pathLength: Ref.FloatRef? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Integer.MIN_VALUE
        return WheelScrollController.animateWheelFling(owner, null, null, 0.0f, 0.0f, this)
    }
}
