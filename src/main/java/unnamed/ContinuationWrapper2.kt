/*
 * Continuation for a suspending EventLogger.log call. On resume it stores the result, sets the
 * sign bit of stateBits and re-enters log with itself, so log can continue from the state and
 * owner it saved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper2(
    @JvmField val outer: EventLogger,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var state: AnalyticsEvents.EventLocation? = null

    @JvmField
    var owner: EventLogger? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return outer.log(null, this)
    }
}
