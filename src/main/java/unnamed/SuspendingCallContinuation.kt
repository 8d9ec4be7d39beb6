/*
 * Holds the suspended state of the owner's load call. On resume it stores the result, sets the
 * label's top bit and calls load again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [ResultLoader.load]; re-enters it when resumed. */
class SuspendingCallContinuation(
  @JvmField val owner: ResultLoader,
  impl: ContinuationImpl,
) : ContinuationImpl(impl) {
  @JvmField var savedFlag: Boolean = false
  @JvmField var result: Result<Any?> = Result.success(null)
  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    val outcome = owner.load(0, null, false, this)
    // A suspension marker is passed back unchanged; any other outcome is wrapped in a Result.
    return if (outcome === COROUTINE_SUSPENDED) outcome else Result<Any?>(outcome)
  }
}
