/*
 * Continuation that resumes UserV3Repository.fetchUser: it stores the incoming result, marks
 * itself as resumed and calls fetchUser again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation3(
  val owner: UserV3Repository,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var result: kotlin.Any? = null

  var label: kotlin.Int = 0

  override fun invokeSuspend(`$result`: Result<kotlin.Any?>): kotlin.Any? {
    this.result = `$result`.value
    this.label = this.label or Int.MIN_VALUE
    val result = (owner.fetchUser(this))
    // A suspended marker passes through untouched, and any finished value is wrapped in a Result
    // before returning.
    return if (result === COROUTINE_SUSPENDED) result else Result(result)
  }
}
