/*
 * Opens the states list through taskDispatcher.awaitResult and suspends until it yields an action.
 * SelectEntry stores the chosen state, clears isSaving and tracks a StateSelectedEvent with the
 * state's name. Dismiss or a null result changes nothing.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineScope

internal class VerifyHealthInsuranceCoroutine(private val states: List<HealthInsuranceVerifierState>, private val viewModel: HealthValidatorSheetPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val action = viewModel.taskDispatcher.awaitResult(HealthInsuranceStatesContent(states))) {
            is HealthInsuranceStatesContent.Action.SelectEntry -> {
                viewModel.insuranceState.value = action.state
                viewModel.isSaving.value = false
                EventTracker.runTracking(
                    StateSelectedEvent(viewModel.analytics, action.state.stateName),
                )
            }

            is HealthInsuranceStatesContent.Action.Dismiss -> {}
            null -> {}
        }
    }
}
