/*
 * Restores a health-insurance selection on the validator sheet from the screen's state id and
 * insurance id. States are fetched only when the given result is Inactive. If increasing orders is
 * enabled and the states flow holds a value, it stores the matching state and then the matching
 * insurance in that state. The submitting flag is set from isInsuranceEnabled last.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.model.valueOrNull

class SelectInsuranceLambda(
    val states: DataResult<List<HealthInsuranceVerifierState>>,
    val viewModel: HealthValidatorSheetPresenter,
) {
    suspend operator fun invoke() {
        val horizon = viewModel.stateSource
        if (states is DataResult.Inactive) {
            horizon.fetchStates()
        }
        // When this is off, the method returns early and isSubmitting is not updated either.
        if (!viewModel.increaseOrdersEnabled) return
        // If the states flow holds no value, the method stops here and leaves every field as it
        // was.
        val allStates = horizon.states.flow.value.valueOrNull ?: return
        val targetStateId = viewModel.screen.stateId
        val state = allStates.find { it.id == targetStateId }
        // An unknown state id changes neither selection, but isSubmitting is still updated below.
        if (state != null) {
            viewModel.insuranceState.value = state
            val targetInsuranceId = viewModel.screen.insuranceId
            // A state whose insurances list is null is treated the same as one with no matching
            // id.
            val insurance = state.insurances?.find { it.id == targetInsuranceId }
            if (insurance != null) {
                viewModel.selectedInsurance.value = HealthValidatorSheetScreen.InsuranceEvent.InsuranceSelected(insurance)
            }
        }
        viewModel.isSubmitting.value = viewModel.isInsuranceEnabled()
    }
}
