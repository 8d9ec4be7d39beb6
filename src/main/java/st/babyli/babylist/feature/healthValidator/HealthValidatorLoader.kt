/*
 * Passes two already-loaded results to the presenter and records one analytics event. load runs
 * inside the caller's CoroutineScope and starts the state-selection and pump handlers as separate
 * child coroutines, so neither waits for the other. The sheet-view event is then tracked without
 * waiting for either.
 */
package st.babyli.babylist.feature.healthValidator

import unnamed.AnalyticsEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.utility.EventTracker
class InsuranceSelectionAction(
    private val viewModel: HealthValidatorPresenter,
    private val oldStates: DataResult<List<HealthInsuranceVerifierState>>,
    private val pumps: DataResult<List<HealthInsuranceVerifierPump>>,
) {

    suspend fun CoroutineScope.load() {
        launch {
            viewModel.insuranceSelectionAction(oldStates)
        }
        launch {
            viewModel.paymentPumpAction(pumps)
        }
        val analytics = viewModel.analytics
        val pdp = AnalyticsEvents.EventLocation.PDP

        EventTracker.runTracking { analytics.trackSheetViewed() }
    }
}
