/*
 * Wraps one suspending call that passes the verifier state id and insurance id through the
 * presenter's dismissTaskResolver. The call uses the fixed key "FreeBreastPump", a true flag and a
 * null last argument.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierState

class InsuranceVerifyCoroutine(
    private val validator: HealthValidatorPresenter,
    private val state: HealthInsuranceVerifierState,
    private val insurance: HealthInsuranceVerifierInsurance,
) {
    suspend fun verify() {
        validator.dismissTaskResolver.updateRegistryDetails(
            "FreeBreastPump",
            true,
            state.id,
            insurance.id,
            null,
        )
    }
}
