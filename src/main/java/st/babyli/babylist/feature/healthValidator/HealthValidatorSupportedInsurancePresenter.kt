/*
 * Presents the supported-insurance screen in Circuit. Each composition reads the repository's pump
 * list, starts a one-time load and returns state with an event sink bound to this presenter. The
 * feature flag is read once at construction. It picks the V2 layout and also makes
 * InsuranceLoadEffect skip the refresh. runDismissTask shows a dismiss-task overlay through the
 * runner and pops the screen with Dismissed only when the task itself is dismissed.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.ScreenResult.Dismissed
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.State as SupportedInsuranceState
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay as HealthValidatorDismissTaskUi
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.DeeplinkNavigator
import unnamed.PumpRepository as HealthInsuranceVerifierRepository
import unnamed.HealthValidatorRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.DialogHost as UseCaseRunner

class HealthValidatorSupportedInsurancePresenter(
    val screen: HealthValidatorSupportedInsuranceScreen,
    val navigator: Navigator,
    val deeplinkNavigator: DeeplinkNavigator,
    val repository: HealthValidatorRepository,
    val insuranceRepository: HealthInsuranceVerifierRepository,
    val linkOpener: EventTracker,
    val dismissTaskFactory: HealthValidatorDismissTaskUi.DismissTaskUiFactory,
    val useCaseRunner: UseCaseRunner,
    repo: FeatureFlagsRepo
) : Presenter<SupportedInsuranceState> {
    /**
     * Evaluated once when the presenter is constructed, so a flag change takes effect only with a
     * new presenter.
     */
    val increaseHealthOrders = repo.isFeatureEnabled(FeatureFlag.IncreaseHealthOrders)

    suspend fun runDismissTask() {
        val presenter =
            dismissTaskFactory.create(HealthValidatorDismissTaskScreen(screen.stateId, screen.insuranceId, true))
        // Suspends until the overlay reports an outcome; closing the overlay or getting a null
        // result leaves the screen in place.
        when (useCaseRunner.dispatchDialogEvent(presenter)) {
            HealthValidatorDismissTaskUi.DismissTaskUiEvent.OverlayDismissed -> {
            }

            HealthValidatorDismissTaskUi.DismissTaskUiEvent.TaskDismissed -> {
                navigator.pop(Dismissed)
            }

            null -> {
            }
        }
    }

    @Composable
    override fun present(): SupportedInsuranceState {
        useCaseRunner.init()
        // Falls back to an empty list whenever getValueOrNull yields null, for example before any
        // pumps have been loaded.
        val insurances =
            insuranceRepository.pumps.collectAsState().value.getValueOrNull() ?: emptyList()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so the load runs once when present first enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            InsuranceLoadEffect(this@HealthValidatorSupportedInsurancePresenter)()
        }
        return SupportedInsuranceState(
            pumps = insurances,
            eventSink = remember(this, coroutineScope) { SupportedInsuranceEventSink(this, coroutineScope) },
            showV2 = increaseHealthOrders
        )
    }

    interface PresenterFactory {
        fun create(
            screen: HealthValidatorSupportedInsuranceScreen,
            navigator: Navigator
        ): HealthValidatorSupportedInsurancePresenter
    }
}
