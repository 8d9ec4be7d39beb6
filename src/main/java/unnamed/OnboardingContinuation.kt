/*
 * Continuation that stores its resumed result, marks itself as resumed and calls
 * SignUpViewModel.checkSsoEligibility with its owner, a null second argument and itself. L$0 is a
 * nullable LoginData field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.onboarding.SignUpViewModel

class OnboardingContinuation(
  val owner: SignUpViewModel,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var `L$0`: SocialLogin.LoginData? = null

  var result: kotlin.Any? = null

  var label: kotlin.Int = 0

  override fun invokeSuspend(`$result`: Result<kotlin.Any?>): kotlin.Any? {
    this.result = `$result`.value
    this.label = this.label or Int.MIN_VALUE
    return SignUpViewModel.checkSsoEligibility(owner, null, this)
  }
}
