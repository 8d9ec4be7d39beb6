package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.coroutines.EmptyCoroutineContext
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskUi
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.utility.EventTracker
import unnamed.AnsweringNavigators
import unnamed.ComposeEffects
import unnamed.Composer
import unnamed.ContentEventSink
import unnamed.ContextProvider
import unnamed.ContinueTrackEvent
import unnamed.CoroutineBuilders
import unnamed.DeeplinkNavigator
import unnamed.Destination
import unnamed.FailureEventSink
import unnamed.FlowBuilders
import unnamed.HealthWebUrls
import unnamed.InsuranceVerifyCoroutine
import unnamed.LoadStateFlow
import unnamed.LoadingEventSink
import unnamed.NavigationAction
import unnamed.Navigator
import unnamed.NavigatorBridge
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PumpRepository
import unnamed.RegistryInteractor
import unnamed.ScreenNavigator
import unnamed.SelectStateCoroutine
import unnamed.StateRepository
import unnamed.StringResolver
import unnamed.SupportedInsuranceResultHandler
import unnamed.Unreachable
import unnamed.UnsupportedInsuranceResultHandler

/**
 * The state is Loading while either repository is loading, Content when both succeed, and Failure
 * otherwise.
 */
internal class HealthValidatorPresenter(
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
) : Presenter<HealthValidatorScreen.UiState> {

    val interactor = interactor
    val dismissTaskResolver = dismissTaskResolver
    val navigationHost = navigationHost
    val dismissTaskFactory = dismissTaskFactory
    /**
     * These are state holders, so reading them in present recomposes when they change.
     */
    val insuranceState = FlowBuilders.mutableStateOf<HealthInsuranceVerifierState?>(null)
    val selectedInsurance = FlowBuilders.mutableStateOf<HealthValidatorScreen.InsuranceSelection?>(null)
    val isLoading = FlowBuilders.mutableStateOf(false)
    val isCheckingInsurance = FlowBuilders.mutableStateOf(false)
    val resources = resources
    val analytics = analytics
    /**
     * The flag is read once at construction, so later flag changes do not reach this instance.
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
        // The ids are null when no state is chosen or the selection is NotListed.
        val result = interactor.show(
            dismissTaskFactory.create(
                HealthValidatorDismissTaskScreen(
                    insuranceState.value?.id,
                    (selectedInsurance.value as? HealthValidatorScreen.InsuranceSelection.Selected)?.insurance?.id,
                    (selectedInsurance.value as? HealthValidatorScreen.InsuranceSelection.Selected)?.insurance?.enabled,
                ),
            ),
        )
        // A null result behaves like Cancelled and stays on the screen. Only Dismissed pops it.
        if (result != null && result != HealthValidatorDismissTaskUi.Result.Cancelled) {
            if (result != HealthValidatorDismissTaskUi.Result.Dismissed) {
                Unreachable.throwNoWhenBranch()
                return
            }
            navigator.pop(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun present(
        registry: Int,
        composer: Composer,
    ): HealthValidatorScreen.UiState {
        composer.startReplaceGroup(-2117671916)
        if (isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                "st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter.present (HealthValidatorPresenter.kt:66)",
                -2117671916,
                registry,
                -1,
            )
        }
        interactor.bindOverlays(0, composer)
        val supportedResult = FlowBuilders.collectAsState(supportedInsurancesRepo.state, composer).value
        val insuranceResult = FlowBuilders.collectAsState(insuranceRepo.state, composer).value
        // The scope is remembered once, so event handlers launch into the same scope across
        // recompositions.
        var rememberedScope = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedScope === empty) {
            rememberedScope = ComposeEffects.compositionScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as ContextProvider
        // Changed bits for this presenter instance; each check below asks the composer again.
        val thisChangedBits = (registry and 0xe) xor 6
        // When (registry and 6) equals 4, the caller reports a change. Otherwise the composer is
        // asked only if the xor exceeds 4. For example, bits 0 give 6, so the composer is asked,
        // while bits 2 give 4 and the handler is kept.
        val supportedHandlerInvalid = thisChangedBits > 4 && composer.changed(this) || (registry and 6) == 4
        var supportedHandler = composer.rememberedValue()
        if (supportedHandlerInvalid || supportedHandler === empty) {
            supportedHandler = SupportedInsuranceResultHandler(this, 0)
            composer.updateRememberedValue(supportedHandler)
        }
        // The handler receives the Result that the supported screen returns to this navigator.
        val supportedNavigator = NavigatorBridge.bridge(
            AnsweringNavigators.rememberResultNavigator(
                navigator,
                HealthValidatorSupportedInsuranceScreen.Result::class,
                supportedHandler as Function1<Any?, Unit>,
                composer,
                0,
            ),
            composer,
        )
        val unsupportedHandlerInvalid = thisChangedBits > 4 && composer.changed(this) || (registry and 6) == 4
        var unsupportedHandler = composer.rememberedValue()
        if (unsupportedHandlerInvalid || unsupportedHandler === empty) {
            unsupportedHandler = UnsupportedInsuranceResultHandler(this, 0)
            composer.updateRememberedValue(unsupportedHandler)
        }
        val unsupportedNavigator = NavigatorBridge.bridge(
            AnsweringNavigators.rememberResultNavigator(
                navigator,
                HealthValidatorUnsupportedInsuranceScreen.Result::class,
                unsupportedHandler as Function1<Any?, Unit>,
                composer,
                0,
            ),
            composer,
        )
        val effectThisInvalid = thisChangedBits > 4 && composer.changed(this) || (registry and 6) == 4
        // The effect object is rebuilt when either result instance or this presenter changes.
        val effectInvalid = composer.changedInstance(supportedResult) or effectThisInvalid or
            composer.changedInstance(insuranceResult)
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === empty) {
            effect = InitialStateEffect(this, supportedResult, insuranceResult, null)
            composer.updateRememberedValue(effect)
        }
        // The key is Unit, so the effect starts when the presenter enters composition and no key
        // change restarts it.
        ComposeEffects.launchedEffect(Unit, effect as suspend ContextProvider.() -> Unit, composer, 6)
        // Loading takes precedence, so one repository still loading hides the other's outcome.
        val uiState = if (!supportedResult.isLoading && !insuranceResult.isLoading) {
            // A non-Success result from either repository gives Failure, even when the other
            // succeeded.
            if (supportedResult is DataResult.Success && insuranceResult is DataResult.Success) {
                HealthValidatorScreen.UiState.Content(
                    supportedResult.getValueOrNull() ?: emptyList(),
                    insuranceState.value,
                    selectedInsurance.value,
                    isLoading.value,
                    isCheckingInsurance.value,
                    ContentEventSink(this, coroutineScope, supportedNavigator, unsupportedNavigator),
                )
            } else {
                HealthValidatorScreen.UiState.Failure(
                    FailureEventSink(this, coroutineScope, supportedNavigator, unsupportedNavigator),
                )
            }
        } else {
            HealthValidatorScreen.UiState.Loading(
                LoadingEventSink(this, coroutineScope, supportedNavigator, unsupportedNavigator),
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return uiState
    }

    fun handleEvent(
        event: HealthValidatorScreen.Event,
        coroutineScope: ContextProvider,
        snackbarHostState: ScreenNavigator,
        navEventSink: ScreenNavigator,
    ) {
        if (event == HealthValidatorScreen.Event.BackClicked) {
            navigator.pop(null)
            return
        }
        if (event == HealthValidatorScreen.Event.ContinueClicked) {
            // Continue goes ahead only with both a state and a selection. With no state it shows
            // loading, and with a state but no selection it marks checking.
            val hasState = insuranceState.value != null
            val hasSelection = selectedInsurance.value != null
            isLoading.value = !hasState
            setCheckingInsurance(hasState && !hasSelection)
            EventTracker.runTracking(ContinueTrackEvent(analytics))
            if (hasState && hasSelection) {
                val state = insuranceState.value
                val selection = selectedInsurance.value
                if (state != null && selection is HealthValidatorScreen.InsuranceSelection.Selected) {
                    val insurance = selection.insurance
                    if (insurance.enabled) {
                        // Verification is launched without waiting, so navigation below happens
                        // immediately.
                        CoroutineBuilders.launch(
                            coroutineScope,
                            null,
                            null,
                            InsuranceVerifyCoroutine(this, state, insurance, null),
                            3,
                        )
                        // With the flag on, the web order page opens and this screen pops instead
                        // of going to the supported screen.
                        if (increaseHealthOrdersEnabled) {
                            val url = HealthWebUrls.healthOrderUrl(state.id.toString(), insurance.id.toString())
                            navigationHost.launchDestination(NavigationAction.Open(Destination.Web(url)), null)
                            navigator.pop(null)
                            return
                        }
                        snackbarHostState.goTo(HealthValidatorSupportedInsuranceScreen(state.id, insurance.id))
                        return
                    }
                }
                // This is reached for a NotListed selection or a disabled insurance.
                navEventSink.goTo(HealthValidatorUnsupportedInsuranceScreen())
            }
            return
        }
        if (event == HealthValidatorScreen.Event.SelectStateClicked) {
            // The repository's current value is used, which gives an empty list while it is
            // loading or after a failure.
            val states = supportedInsurancesRepo.state.value.getValueOrNull() ?: emptyList()
            CoroutineBuilders.launch(coroutineScope, null, null, SelectStateCoroutine(states, this, null), 3)
            return
        }
        if (event == HealthValidatorScreen.Event.SelectInsuranceClicked) {
            // With no state chosen, the picker gets an empty list.
            val insurances = insuranceState.value?.insurances ?: emptyList()
            CoroutineBuilders.launch(coroutineScope, null, null, LoadSupportedInsurancesLambda(insurances, this), 3)
            return
        }
        if (event == HealthValidatorScreen.Event.CloseClicked) {
            navigator.pop(null)
            return
        }
        if (event is HealthValidatorScreen.Event.StateSelected) {
            throw NullPointerException()
        }
        if (event is HealthValidatorScreen.Event.StateCleared) {
            insuranceState.value = null
            isLoading.value = false
            throw NullPointerException()
        }
        if (event !is HealthValidatorScreen.Event.InsuranceSelected) {
            if (event == HealthValidatorScreen.Event.InsuranceNotListedClicked) {
                selectedInsurance.value = HealthValidatorScreen.InsuranceSelection.NotListed
                setCheckingInsurance(false)
                // This uses the same resource as the picker's NotListed path, so both report one
                // label.
                val notListed = resources.getString(2132018264)
                analytics.trackInsuranceSelection(notListed)
                return
            }
            if (event == HealthValidatorScreen.Event.DismissTaskClicked) {
                // showDismissTask suspends until the overlay closes, so it runs in the scope.
                CoroutineBuilders.launch(coroutineScope, null, null, { showDismissTask() }, 3)
                return
            }
            // Any event not handled above is treated as an impossible branch.
            Unreachable.throwNoWhenBranch()
        }
    }
}
