@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ScopeDelegate.run]; stores the result it is resumed with and re-enters the
 * function.
 */
class SuspendingContinuation6(
  val owner: ScopeDelegate, completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label = 0
  override fun invokeSuspend(result: Result<Any?>) : Any? {
    this.result = result
    // Sets the sign bit on label, which marks this call to run as a resume rather than a fresh
    // start.
    label = label or Integer.MIN_VALUE
    return owner.run(null, this)
  }
}
