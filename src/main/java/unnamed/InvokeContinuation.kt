/*
 * Continuation that re-enters AuthRepository.request each time it resumes, after storing the
 * result and setting the sign bit of label. A suspended marker is returned as is; any other value
 * comes back inside Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeContinuation(val owner: AuthRepository, completion: ContinuationImpl) : ContinuationImpl(completion) {

  var label : Int = 0
  // holds the raw resumed value, null until the first resume
  var result : Result<Any?> = Result.success(null)

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE

    // Re-entry always passes null as request's first argument, with this continuation as the
    // second.
    val value = owner.request(null, this)

    return if (value == COROUTINE_SUSPENDED)
      value
    else
      Result.success(value)
  }
}
