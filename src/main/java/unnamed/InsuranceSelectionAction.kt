/*
 * Matches the presenter's screen stateId and insuranceId against the states loaded in the
 * supported-insurances repository, and writes the matching state and insurance into the
 * presenter's insuranceState and selectedInsurance.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.health.HealthInsuranceVerifierState

/**
 * Restores the state and insurance chosen on the screen from the loaded states
 * (does nothing while the feature flag is off).
 */
suspend fun insuranceSelectionAction(
    statesResult: DataResult<List<HealthInsuranceVerifierState>>,
    presenter: HealthValidatorPresenter,
) {
    val repo = presenter.supportedInsurancesRepo
    // Only an Inactive result triggers a refresh; the states are then read from the repository's
    // flow, not from statesResult.
    if (statesResult is DataResult.Inactive) {
        repo.refreshStates()
    }
    // With no loaded value the function returns before the flag is even checked.
    val insurancesStates = repo.states.flow.value.getValueOrNull() ?: return
    if (!presenter.increaseHealthOrdersEnabled) return

    val state = insurancesStates.firstOrNull { it.id == presenter.screen.stateId } ?: return
    presenter.insuranceState.value = state

    // insuranceState is already set here, so when no insurance matches, selectedInsurance keeps
    // its previous value.
    val insurance = state.insurances?.find {
        it.id == presenter.screen.insuranceId 
    } ?: return
    presenter.selectedInsurance.value = HealthValidatorScreen.InsuranceSelectionEvent.InsuranceSelected(insurance)
}
