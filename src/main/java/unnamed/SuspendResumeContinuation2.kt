/*
 * Resumes a suspended ResultSource.fetchResult call: it stores the resumed value, sets the top bit
 * of state, and runs fetchResult again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [ResultSource.fetchResult].
 */
class SuspendResumeContinuation2(
  val owner: ResultSource,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

  var result: Any? = null
  var state: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    state = state or Int.MIN_VALUE
    val res = owner.fetchResult(this)
    // The suspension marker passes through unwrapped, and any other value is returned wrapped in
    // Result.success.
    return if (res === COROUTINE_SUSPENDED) res else Result.success(res)
  }
}
