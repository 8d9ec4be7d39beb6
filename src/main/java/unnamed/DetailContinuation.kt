/*
 * Continuation that feeds its resumed result back into ShowerDetailViewModel.loadDetails for the
 * given owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailViewModel

class DetailContinuation(
  val owner: ShowerDetailViewModel,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var result: kotlin.Any? = null

  var label: kotlin.Int = 0

  override fun invokeSuspend(`$result`: Result<kotlin.Any?>): kotlin.Any? {
    this.result = `$result`.value
    // Setting the sign bit of label tells the called function that it is being resumed with this
    // continuation rather than entered fresh.
    this.label = this.label or Int.MIN_VALUE
    return ShowerDetailViewModel.loadDetails(owner, this)
  }
}
