/*
 * Runs a bottom sheet where the user picks a state and an insurance plan, then checks whether the
 * plan is enabled and either opens a store page or shows a result screen. present collects state
 * and pump data from two repositories, asks them to refresh when they are not yet loaded, and
 * turns their results plus the presenter's own mutable state into one ScreenState. Each
 * ScreenState carries an event sink that calls onEvent, which changes that shared state so Compose
 * runs present again. Pickers and the dismiss-task dialog open through overlayLauncher, and
 * closing uses onDismiss when given, otherwise bottomSheetNavigator.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay as HealthValidatorDismissTaskUi
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter as UiPresenter
import unnamed.BottomSheetNavigator
import unnamed.BrowserDestination
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator as ActivityIntentProvider
import unnamed.DialogHost as OverlayLauncher
import unnamed.EventPayload
import unnamed.HealthValidatorRepository
import unnamed.InsurancePickerOverlay
import unnamed.PumpRepository
import unnamed.RegistryInteractor as ResultOwner
import unnamed.ResourceResolver
import unnamed.StatePickerOverlay
import unnamed.orFalse
import unnamed.orZero

/**
 * Holds the sheet's selection and validation flags as Compose state, so changes made in onEvent or
 * in launched coroutines re-run present; featureFlags is read once here and not kept.
 */
class HealthValidatorSheetPresenter(
    val screen: HealthValidatorSheetScreen,
    val onDismiss: (() -> Unit)?,
    val stateSource: HealthValidatorRepository,
    val pumpSource: PumpRepository,
    val activityIntentProvider: ActivityIntentProvider,
    val bottomSheetNavigator: BottomSheetNavigator,
    val resourceResolver: ResourceResolver,
    val analytics: EventTracker,
    val overlayLauncher: OverlayLauncher,
    val noticeSender: ResultOwner,
    val dismissTaskFactory: HealthValidatorDismissTaskUi.DismissTaskUiFactory,
    featureFlags: FeatureFlagsRepo,
) : UiPresenter<HealthValidatorSheetScreen.ScreenState> {

    /**
     * Chosen state; its insurances list feeds the insurance picker, and it stays null until the
     * state picker returns a value.
     */
    val insuranceState = mutableStateOf<HealthInsuranceVerifierState?>(null)
    /**
     * Either an Insurance wrapping a plan or Cleared for an unlisted plan; set back to null
     * whenever a new state is picked.
     */
    val selectedInsurance = mutableStateOf<HealthValidatorSheetScreen.InsuranceEvent?>(null)
    /**
     * When true, present leaves the Select screen and shows a checked-insurance result;
     * BackClicked sets it back to false.
     */
    val isSubmitting = mutableStateOf(false)
    /**
     * Shown as showStateError: set true when status is checked with no state chosen.
     */
    val isSaving = mutableStateOf(false)
    /**
     * Shown as showInsuranceError: true when a state is chosen but no insurance is.
     */
    val busy = mutableStateOf(false)
    /**
     * Read only at construction, so a flag change later is not seen by this instance.
     */
    val increaseOrdersEnabled = featureFlags.isFeatureEnabled(FeatureFlag.IncreaseHealthOrders)

    fun setBusy(value: Boolean) {
        busy.value = value
    }

    /**
     * Suspends until the dismiss-task overlay returns; ids and enabled are null when no state is
     * chosen or the selection is not an Insurance, for example Cleared.
     */
    suspend fun runDismissTask() {
        val initialState = getInsuranceState()
        val stateId = initialState?.id
        val selectionForId = getSelectedInsurance()
        val selectedForId = selectionForId as? HealthValidatorSheetScreen.InsuranceEvent.Insurance
        val insurance = selectedForId?.insurance
        val insuranceId = insurance?.id
        val selectionForEnabled = getSelectedInsurance()
        val selectedForEnabled = selectionForEnabled as? HealthValidatorSheetScreen.InsuranceEvent.Insurance
        val insurance2 = selectedForEnabled?.insurance
        val enabled = insurance2?.enabled
        val dismissTaskUiResult = overlayLauncher.dispatchDialogEvent(
                dismissTaskFactory.create(HealthValidatorDismissTaskScreen(stateId, insuranceId, enabled))
        ) as HealthValidatorDismissTaskUi.DismissTaskUiEvent?
        if (dismissTaskUiResult == null || dismissTaskUiResult == HealthValidatorDismissTaskUi.DismissTaskUiEvent.OverlayDismissed) return
        if (dismissTaskUiResult == HealthValidatorDismissTaskUi.DismissTaskUiEvent.TaskDismissed) {
            val onDone = onDismiss
            if (onDone != null) {
                onDone()
            } else {
                this.bottomSheetNavigator.close()
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Dispatches by event in a chain of checks; picker and dismiss-task dialogs run in coroutines
     * launched in the given scope, so this returns before they finish.
     */
    fun onEvent(event: HealthValidatorSheetScreen.SheetScreenEvent, coroutineScope: CoroutineScope) {
        if (event == HealthValidatorSheetScreen.SheetScreenEvent.BackClicked) {
            isSubmitting.value = false
            return
        }
        if (event == HealthValidatorSheetScreen.SheetScreenEvent.CheckStatusClicked) {
            val state = getInsuranceState()
            val isEligible = state != null
            val hasInsurance = getSelectedInsurance() != null
            val selection = getSelectedInsurance()
            val insuranceSelected = selection as? HealthValidatorSheetScreen.InsuranceEvent.Insurance
            val insurance = insuranceSelected?.insurance
            val insuranceEnabled = insurance?.enabled.orFalse()
            // Example: a state is chosen but no insurance, so isSaving becomes false and busy
            // becomes true; nothing is submitted and Select shows the insurance error.
            isSaving.value = !isEligible
            setBusy(isEligible && !hasInsurance)
            EventTracker.runTracking { analytics.trackCheckStatusClicked() }
            if (!isSaving.value && !busy.value) {
                // With the flag on and an enabled plan, the store opens at once with no result
                // screen. Cleared counts as having insurance but is not enabled, so it takes the
                // next branch and ends on the unsupported screen.
                if (increaseOrdersEnabled && isEligible && insuranceEnabled) {
                    submitOrder(
                        stateId = getInsuranceState()?.id.orZero(),
                        insuranceId = (getSelectedInsurance() as? HealthValidatorSheetScreen.InsuranceEvent.Insurance)?.insurance?.id.orZero(),
                        coroutineScope = coroutineScope,
                    )
                } else if (isEligible && hasInsurance) {
                    isSubmitting.value = true
                }
            }
            return
        }
        if (event == HealthValidatorSheetScreen.SheetScreenEvent.ShowStates) {
            // If the states have not loaded successfully, the picker opens with an empty list.
            val states = stateSource.states.value.valueOrNull ?: emptyList()
            coroutineScope.launch {
                val pickedState = overlayLauncher.dispatchDialogEvent(StatePickerOverlay(states)).value
                // A cancelled picker returns null and keeps the earlier choice.
                if (pickedState != null) {
                    insuranceState.value = pickedState
                    // The insurance list comes from the chosen state, so an old plan must not
                    // carry over to a new state.
                    selectedInsurance.value = null
                }
            }
            return
        }
        if (event == HealthValidatorSheetScreen.SheetScreenEvent.ShowInsurances) {
            val insurances = getInsuranceState()?.insurances ?: emptyList()
            coroutineScope.launch {
                val pickedInsurance = overlayLauncher.dispatchDialogEvent(InsurancePickerOverlay(insurances)).value
                // Cleared from the picker is sent back through onEvent as
                // UnlistedInsuranceSelected, so the same error reset and tracking run.
                if (pickedInsurance == HealthValidatorSheetScreen.InsuranceEvent.Cleared) {
                    onEvent(HealthValidatorSheetScreen.SheetScreenEvent.UnlistedInsuranceSelected, coroutineScope)
                } else if (pickedInsurance != null) {
                    selectedInsurance.value = pickedInsurance
                }
            }
        } else {
            if (event == HealthValidatorSheetScreen.SheetScreenEvent.CloseClicked) {
                val onDone = onDismiss
                if (onDone != null) {
                    onDone()
                } else {
                    bottomSheetNavigator.close()
                }
                return
            }
            if (event == HealthValidatorSheetScreen.SheetScreenEvent.DismissTaskClicked) {
                coroutineScope.launch {
                    runDismissTask()
                }
                return
            }
            if (event is HealthValidatorSheetScreen.SheetScreenEvent.NoAction) {
                throw NullPointerException()
            }
            if (event is HealthValidatorSheetScreen.SheetScreenEvent.Placeholder) {
                insuranceState.value = null
                isSaving.value = false
                throw NullPointerException()
            }
            // The ids come from the event itself, not from the presenter's current selection.
            if (event is HealthValidatorSheetScreen.SheetScreenEvent.SeeEligiblePumpsClicked) {
                submitOrder(
                    stateId = event.stateId,
                    insuranceId = event.insuranceId,
                    coroutineScope = coroutineScope,
                )
                return
            }
            // Records the unlisted choice, clears the insurance error, and tracks the
            // get_started_header string as the selected label.
            if (event == HealthValidatorSheetScreen.SheetScreenEvent.UnlistedInsuranceSelected) {
                selectedInsurance.value = HealthValidatorSheetScreen.InsuranceEvent.Cleared
                setBusy(false)
                val label = resourceResolver.getString(R.string.get_started_header)
                analytics.trackInsuranceSelected(label)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * False when nothing is selected, when the selection is Cleared, or when the plan's enabled
     * value is null.
     */
    fun isInsuranceEnabled(): Boolean {
        return (getSelectedInsurance() as? HealthValidatorSheetScreen.InsuranceEvent.Insurance)?.insurance?.enabled.orFalse()
    }

    fun getSelectedInsurance(): HealthValidatorSheetScreen.InsuranceEvent? {
        return selectedInsurance.value
    }

    fun getInsuranceState(): HealthInsuranceVerifierState? {
        return insuranceState.value
    }

    /**
     * Ids are turned into strings for the URL builder; callers pass 0 via orZero when no state or
     * plan is chosen.
     */
    fun submitOrder(stateId: Int, insuranceId: Int, coroutineScope: CoroutineScope) {
        EventTracker.runTracking { analytics.trackDmeStoreOpened() }
        val stateIdStr = stateId.toString()
        val insuranceIdStr = insuranceId.toString()
        val url = DeepLinkParser.dmeStoreUrlBuilder.buildDmeStoreUrl(stateIdStr, insuranceIdStr)
        // The registry update and the URL launch are separate coroutines, so neither waits for the
        // other and their order is not fixed; the sheet closes only after the update is done.
        val registryJob = coroutineScope.launch {
            // Marks the FREE_BREAST_PUMP notice with true and the chosen ids in the registry.
            noticeSender.updateRegistryDetails(
                NoticeType.FREE_BREAST_PUMP.value,
                true,
                stateId,
                insuranceId,
                null,
            )
        }
        coroutineScope.launch {
            activityIntentProvider.launchDestination(BrowserDestination.Standard(EventPayload.Web(url, null)), null)
            registryJob.join()
            // Without a dismiss callback the sheet closes itself.
            val onDone = onDismiss
            if (onDone != null) {
                onDone()
            } else {
                bottomSheetNavigator.close()
            }
        }
    }

    @Composable
    override fun present(): HealthValidatorSheetScreen.ScreenState {
        // Called on every run of present, before any dialog can be opened from an event.
        overlayLauncher.init()
        val stateResult = stateSource.states.collectAsState().value
        val pumpResult = pumpSource.pumps.collectAsState().value
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so it runs once when the sheet enters composition and uses the results
        // seen at that first run to decide whether to refresh.
        LaunchedEffect(Unit) {
            launch {
                // A repository already holding Success is not refreshed; Loading or any other
                // result triggers refresh.
                if (stateResult !is DataResult.Success<*>) stateSource.refresh()
            }
            launch {
                if (pumpResult !is DataResult.Success<*>) pumpSource.refresh()
            }
            EventTracker.runTracking { analytics.trackSheetViewed() }
        }
        // Loading wins if either source is loading; content needs both to be Success, and any
        // other mix shows Error.
        return if (stateResult is DataResult.Loading<*> || pumpResult is DataResult.Loading<*>) {
            HealthValidatorSheetScreen.ScreenState.Loading(
                eventSink = { onEvent(it, coroutineScope) }
            )
        } else if (stateResult is DataResult.Success<*> && pumpResult is DataResult.Success<*>) {
            // Select stays up until a status check sets isSubmitting.
            if (!isSubmitting.value) {
                HealthValidatorSheetScreen.ScreenState.Select(
                    states = stateResult.valueOrNull ?: emptyList(),
                    selectedState = getInsuranceState(),
                    selectedInsurance = getSelectedInsurance(),
                    showStateError = isSaving.value,
                    showInsuranceError = busy.value,
                    showDismissButton = increaseOrdersEnabled,
                    eventSink = { onEvent(it, coroutineScope) }
                )
            } else if (isInsuranceEnabled()) {
                if (increaseOrdersEnabled) {
                    // Behind the flag this screen carries only the ids and leaves the pump list
                    // out.
                    HealthValidatorSheetScreen.ScreenState.SupportedInsuranceCheckedV2(
                        stateId = getInsuranceState()?.id.orZero(),
                        insuranceId = (getSelectedInsurance() as? HealthValidatorSheetScreen.InsuranceEvent.Insurance)?.insurance?.id.orZero(),
                        eventSink = { onEvent(it, coroutineScope) }
                    )
                } else {
                    // Without the flag the result screen also lists the loaded pumps, or an empty
                    // list if they have none.
                    HealthValidatorSheetScreen.ScreenState.SupportedInsuranceChecked(
                        stateId = getInsuranceState()?.id.orZero(),
                        insuranceId = (getSelectedInsurance() as? HealthValidatorSheetScreen.InsuranceEvent.Insurance)?.insurance?.id.orZero(),
                        pumps = pumpResult.valueOrNull ?: emptyList(),
                        eventSink = { onEvent(it, coroutineScope) }
                    )
                }
            } else {
                // Reached for a Cleared selection or a plan whose enabled value is false or null.
                HealthValidatorSheetScreen.ScreenState.UnsupportedInsuranceChecked(
                    eventSink = { onEvent(it, coroutineScope) },
                    showDismissButton = increaseOrdersEnabled
                )
            }
        } else {
            HealthValidatorSheetScreen.ScreenState.Error(
                eventSink = { onEvent(it, coroutineScope) }
            )
        }
    }

    /**
     * Builds a presenter for a screen; onClose is expected to become onDismiss, and null makes the
     * sheet close through bottomSheetNavigator.
     */
    interface Factory {
        fun create(screen: HealthValidatorSheetScreen, onClose: (() -> Unit)?): HealthValidatorSheetPresenter
    }
}
