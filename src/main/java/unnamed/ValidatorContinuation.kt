/*
 * Resumption state for HealthValidatorSupportedInsurancePresenter.runDismissTask: each resume
 * stores the result, sets the label's sign bit and calls runDismissTask for the owner presenter
 * with itself, returning its value unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenter

class ValidatorContinuation(
    @JvmField val owner: HealthValidatorSupportedInsurancePresenter,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return HealthValidatorSupportedInsurancePresenter.runDismissTask(this.owner, this)
    }
}
