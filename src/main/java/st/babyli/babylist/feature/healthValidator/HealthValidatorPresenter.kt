/*
 * Drives the health insurance validator screen: present() collects the supported-states and pump
 * repositories, starts their loading once, and maps the two results to a Loading, Error or Select
 * UI state. The user's choices live in mutableStateOf fields that present() reads on every
 * composition and that handleEvent, the picker lambda and the overlays write. UI events reach
 * handleEvent through one eventSink, which pops the screen, opens pickers or the dismiss overlay
 * in the remembered coroutine scope, or routes Continue to a supported or unsupported child screen
 * or a browser destination. Child screens answer through answering navigators, and a Dismissed
 * answer closes this screen too.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.runtime.GoToNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay as HealthValidatorDismissTaskUi
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.utility.EventTracker
import unnamed.BrowserDestination
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.EventPayload
import unnamed.InsuranceVerifyCoroutine
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PumpRepository
import unnamed.RegistryInteractor
import unnamed.HealthValidatorRepository as StateRepository
import unnamed.StatePickerOverlay
import unnamed.StringResolver
import unnamed.Unreachable
import st.babyli.babylist.R

class HealthValidatorPresenter(
    val navigator: Navigator,
    val screen: HealthValidatorScreen,
    val supportedInsurancesRepo: StateRepository,
    val insuranceRepo: PumpRepository,
    resources: StringResolver,
    analytics: EventTracker,
    interactor: LoadStateFlow,
    dismissTaskResolver: RegistryInteractor,
    navigationHost: DeeplinkNavigator,
    dismissTaskFactory: HealthValidatorDismissTaskUi.DismissTaskUiFactory,
    repo: FeatureFlagsRepo,
) : Presenter<HealthValidatorScreen.HealthValidatorUiState> {

    /**
     * Constructor arguments are kept as public vals so the helpers given this presenter, such as
     * LoadSupportedInsurancesLambda and InsuranceVerifyCoroutine, can reach them.
     */
    val interactor = interactor
    val dismissTaskResolver = dismissTaskResolver
    val navigationHost = navigationHost
    val dismissTaskFactory = dismissTaskFactory
    /**
     * The picked state, null until the state picker returns one; its id feeds the dismiss task and
     * the supported screen, and its insurances list feeds the insurance picker.
     */
    val insuranceState = mutableStateOf<HealthInsuranceVerifierState?>(null)
    /**
     * Null means nothing chosen, Insurance a chosen plan and InsuranceCleared the not-listed
     * choice; picking a new state resets it to null.
     */
    val selectedInsurance = mutableStateOf<HealthValidatorScreen.InsuranceSelectionEvent?>(null)
    /**
     * Set true by Continue when no state is picked and back to false once one is; passed on to the
     * Select state.
     */
    val isLoading = mutableStateOf(false)
    /**
     * True after Continue with a state but no insurance; any insurance pick or not-listed choice
     * sets it false again.
     */
    val isCheckingInsurance = mutableStateOf(false)
    val resources = resources
    val analytics = analytics
    /**
     * Read once when the presenter is built, so a flag change takes effect only for a new
     * presenter.
     */
    val increaseHealthOrdersEnabled = repo.isFeatureEnabled(
        FeatureFlag.IncreaseHealthOrders,
    )

    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: HealthValidatorScreen,
        ): HealthValidatorPresenter
    }

    fun setCheckingInsurance(value: Boolean) {
        isCheckingInsurance.value = value
    }

    // Shows the dismiss-task overlay and leaves the screen unless it was cancelled.
    suspend fun showDismissTask() {
        // The state id is sent whenever a state is picked, but the insurance id and enabled flag
        // only for a concrete Insurance selection; for no selection or InsuranceCleared both are
        // null.
        val result = interactor.dispatchDialogEvent(
            dismissTaskFactory.create(
                HealthValidatorDismissTaskScreen(
                    insuranceState.value?.id,
                    (selectedInsurance.value as? HealthValidatorScreen.InsuranceSelectionEvent.Insurance)?.insurance?.id,
                    (selectedInsurance.value as? HealthValidatorScreen.InsuranceSelectionEvent.Insurance)?.insurance?.enabled,
                ),
            ),
        )
        // A null result or OverlayDismissed keeps the screen open, TaskDismissed pops it, and any
        // other result reaches Unreachable.fail().
        if (result != null && result != HealthValidatorDismissTaskUi.DismissTaskUiEvent.OverlayDismissed) {
            if (result != HealthValidatorDismissTaskUi.DismissTaskUiEvent.TaskDismissed) {
                Unreachable.fail()
                return
            }
            navigator.pop(null)
        }
    }

    /** The validator's state for the in-build screen's states: a non-null selection is a choice. */
    @Composable
    override fun present(): HealthValidatorScreen.HealthValidatorUiState {
        interactor.init()
        // collectAsState re-runs present() whenever either flow emits, so the returned state
        // follows both repositories.
        val supportedResult = supportedInsurancesRepo.state.collectAsState().value
        val insuranceResult = insuranceRepo.state.collectAsState().value
        val coroutineScope = rememberCoroutineScope()
        // Results from the child screens come back here; only Dismissed pops the validator, and
        // other results leave it open.
        val supportedNavigator = rememberAnsweringNavigator(
            navigator,
            HealthValidatorSupportedInsuranceScreen.ScreenResult::class,
        ) { result -> onChildResult(result == HealthValidatorSupportedInsuranceScreen.ScreenResult.Dismissed) }
        val unsupportedNavigator = rememberAnsweringNavigator(
            navigator,
            HealthValidatorUnsupportedInsuranceScreen.ScreenResult::class,
        ) { result -> onChildResult(result == HealthValidatorUnsupportedInsuranceScreen.ScreenResult.Dismissed) }
        // Keyed on Unit, the effect runs once while present() stays in composition, with the two
        // results as they were at that first composition.
        LaunchedEffect(Unit) {
            with(InsuranceSelectionAction(this@HealthValidatorPresenter, supportedResult, insuranceResult)) { load() }
        }
        // One sink serves all three UI states, so back and close still work while loading or after
        // an error.
        val eventSink: (HealthValidatorScreen.HealthValidatorEvent) -> Unit = {
            handleEvent(it, coroutineScope, supportedNavigator, unsupportedNavigator)
        }
        // Example: supported states Success but pumps still loading gives Loading; both finished
        // with pumps failed gives Error; both Success gives Select.
        return if (!supportedResult.isLoading() && !insuranceResult.isLoading()) {
            if (supportedResult is DataResult.Success && insuranceResult is DataResult.Success) {
                HealthValidatorScreen.HealthValidatorUiState.Select(
                    supportedResult.getValueOrNull() ?: emptyList(),
                    insuranceState.value,
                    selectedInsurance.value,
                    isLoading.value,
                    isCheckingInsurance.value,
                    eventSink,
                )
            } else {
                HealthValidatorScreen.HealthValidatorUiState.Error(eventSink)
            }
        } else {
            HealthValidatorScreen.HealthValidatorUiState.Loading(eventSink)
        }
    }

    /** A loader's refresh of the supported states, unless they are loaded. */
    suspend fun insuranceSelectionAction(result: DataResult<List<HealthInsuranceVerifierState>>) {
        if (result !is DataResult.Success) supportedInsurancesRepo.refresh()
    }

    /** A loader's refresh of the pumps, unless they are loaded. */
    suspend fun paymentPumpAction(result: DataResult<List<HealthInsuranceVerifierPump>>) {
        if (result !is DataResult.Success) insuranceRepo.refresh()
    }

    /** The supported or unsupported screen dismissed the task: the validator closes too. */
    fun onChildResult(dismissed: Boolean) {
        if (dismissed) navigator.pop(null)
    }

    /**
     * snackbarHostState receives the supported-screen navigator and navEventSink the unsupported
     * one, so each goTo pushes a screen whose result returns to onChildResult. Each branch returns
     * after handling, and an unmatched event reaches Unreachable.fail().
     */
    fun handleEvent(
        event: HealthValidatorScreen.HealthValidatorEvent,
        coroutineScope: CoroutineScope,
        snackbarHostState: GoToNavigator,
        navEventSink: GoToNavigator,
    ) {
        if (event == HealthValidatorScreen.HealthValidatorEvent.BackClicked) {
            navigator.pop(null)
            return
        }
        if (event == HealthValidatorScreen.HealthValidatorEvent.ContinueClicked) {
            // Example: with no state, isLoading is set and nothing navigates; with a state but no
            // insurance, isCheckingInsurance is set; with both, both flags are cleared and the
            // code routes. The click is tracked in every case.
            val hasState = insuranceState.value != null
            val hasSelection = selectedInsurance.value != null
            isLoading.value = !hasState
            setCheckingInsurance(hasState && !hasSelection)
            EventTracker.runTracking { analytics.trackCheckStatusClicked() }
            if (hasState && hasSelection) {
                val state = insuranceState.value
                val selection = selectedInsurance.value
                // A not-listed choice or a disabled insurance skips this block and ends at the
                // unsupported screen.
                if (state != null && selection is HealthValidatorScreen.InsuranceSelectionEvent.Insurance) {
                    val insurance = selection.insurance
                    if (insurance.enabled) {
                        // Verification runs in the background, and the navigation below does not
                        // wait for it.
                        coroutineScope.launch { InsuranceVerifyCoroutine(this@HealthValidatorPresenter, state, insurance).verify() }
                        // With the flag on, a store URL built from the state and insurance ids is
                        // launched as a browser destination, and the validator closes instead of
                        // pushing the supported screen.
                        if (increaseHealthOrdersEnabled) {
                            val url = DeepLinkParser.dmeStoreUrlBuilder.buildDmeStoreUrl(state.id.toString(), insurance.id.toString())
                            navigationHost.launchDestination(BrowserDestination.Standard(EventPayload.Web(url, null)), null)
                            navigator.pop(null)
                            return
                        }
                        snackbarHostState.goTo(HealthValidatorSupportedInsuranceScreen(state.id, insurance.id))
                        return
                    }
                }
                navEventSink.goTo(HealthValidatorUnsupportedInsuranceScreen())
            }
            return
        }
        if (event == HealthValidatorScreen.HealthValidatorEvent.SelectStateClicked) {
            // Read at click time, so before the states load the picker gets an empty list.
            val states = supportedInsurancesRepo.state.value.getValueOrNull() ?: emptyList()
            coroutineScope.launch {
                val picked = interactor.dispatchDialogEvent(StatePickerOverlay(states)).value
                // A null answer means the picker closed, and nothing changes.
                if (picked != null) {
                    insuranceState.value = picked
                    isLoading.value = false
                    // Insurances come from the picked state, so a new state drops the earlier choice.
                    selectedInsurance.value = null
                }
            }
            return
        }
        if (event == HealthValidatorScreen.HealthValidatorEvent.SelectInsuranceClicked) {
            // With no state picked, the insurance picker opens with an empty list.
            val insurances = insuranceState.value?.insurances ?: emptyList()
            coroutineScope.launch { LoadSupportedInsurancesLambda(insurances, this@HealthValidatorPresenter).invoke(this) }
            return
        }
        if (event == HealthValidatorScreen.HealthValidatorEvent.CloseClicked) {
            navigator.pop(null)
            return
        }
        if (event == HealthValidatorScreen.HealthValidatorEvent.InsuranceNotListedClicked) {
            // Same outcome as the picker's Cleared answer in LoadSupportedInsurancesLambda.
            selectedInsurance.value = HealthValidatorScreen.InsuranceSelectionEvent.InsuranceCleared
            setCheckingInsurance(false)
            val notListed = resources.getString(R.string.not_listed)
            analytics.trackInsuranceSelected(notListed)
            return
        }
        if (event is HealthValidatorScreen.HealthValidatorEvent.DismissClicked) {
            coroutineScope.launch { showDismissTask() }
            return
        }
        Unreachable.fail()
    }
}
