/*
 * Resuming records the result, sets label's top bit without touching its low bits, and re-enters
 * Loader.load for outer with 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val outer: Loader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or 0x80000000.toInt()
        return Loader.load(outer, 0, this)
    }
}
