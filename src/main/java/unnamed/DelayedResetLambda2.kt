/*
 * Runs a two-step suspend state machine. At label 0 it starts a delay and may suspend. At label 1
 * it resumes after that delay. Both paths then fall through to reset the owner's index to -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Waits 1.5 seconds, then sets the owner's index to -1.
 */
class DelayedResetLambda2(
  val owner: DelayedResetHost, continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
  var label = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    DelayedResetLambda2(owner, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as Unit, p2 as Continuation<*>) as DelayedResetLambda2).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>) : Any? {
    val singletons = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        // getOrThrow rethrows any failure the coroutine was resumed with, so the index is not
        // reset.
        result.getOrThrow()
        label = 1
        // label is set to 1 before the delay so the next resume enters branch 1. A suspended
        // marker is passed up; any other result continues straight to the reset.
        val result = DelayUtils.delay(1500L, this)
        if (result == singletons) return singletons
      }
      1 -> result.getOrThrow()
      else -> {
        Logger4.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    owner.state.setIndex(-1)
    return Unit
  }
}
