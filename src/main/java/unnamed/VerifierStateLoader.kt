/*
 * Shows the verifier states through the presenter's interactor and suspends until the user acts.
 * Picking an entry stores it in insuranceState, clears isLoading and tracks the state's name.
 * Dismissing, or getting a null action, returns and leaves isLoading as it was.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.utility.EventTracker

class VerifierStateLoader(
    private val states: List<HealthInsuranceVerifierState>,
    private val viewModel: HealthValidatorPresenter
) {
    suspend fun load() {
        val state = HealthInsuranceStatesContent(states)
        // A result of any other type makes this cast throw.
        when (val action = viewModel.interactor.show(state) as HealthInsuranceStatesContent.Action?) {
            is HealthInsuranceStatesContent.Action.SelectEntry -> {
                val selectedState = action.state
                viewModel.insuranceState.value = selectedState
                viewModel.isLoading.value = false
                EventTracker.runTracking(StateTrackingAction(viewModel.analytics, selectedState.stateName))
            }
            is HealthInsuranceStatesContent.Action.Dismiss, null ->
                return
        }
    }
}
