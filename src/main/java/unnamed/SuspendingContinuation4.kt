/*
 * Continuation for a suspending PagedLoader.processPending call: it keeps that call's saved fields
 * and, when resumed, stores the result, flags itself as resuming and re-enters processPending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation4(
  val owner: PagedLoader,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  var stateHolder: TimedState.Pending? = null

  var result: Any? = null

  var stateLabel: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks the call as resuming
    stateLabel = stateLabel or Integer.MIN_VALUE
    return PagedLoader.processPending(owner, null, this)
  }
}
