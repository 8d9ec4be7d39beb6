package st.babyli.babylist.feature.registry.editarrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import st.babyli.babylist.R
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.ArrivalDateSave
import unnamed.MutableStateHolder
import unnamed.RegistryRepository2
import unnamed.StringResolver
import unnamed.UserFetcher
import unnamed.format
import unnamed.toDisplayString
import unnamed.toSimpleDate

class EditArrivalDateBottomSheetPresenter(
    private val navigator: Navigator,
    private val screen: EditArrivalDateBottomSheetScreen,
    private val dateRepository: UserFetcher,
    private val errorReporter: ErrorReporter,
    private val resources: StringResolver,
    private val registryRepository: RegistryRepository2,
    private val analytics: EventTracker
) : Presenter<EditArrivalDateBottomSheetScreen.State> {
    /**
     * Created with default capacity, so each send suspends until the UI collects it; that is why
     * every send runs inside coroutineScope.launch.
     */
    private val effectChannel = Channel<EditArrivalDateBottomSheetScreen.Effect>()
    private val effects = effectChannel.receiveAsFlow()
    /**
     * Taken once when the presenter is built; it stands in as the preview date when the registry
     * has no due date.
     */
    private val dateFormatter = Clock.System.now().toSimpleDate()

    @Composable
    override fun present(): EditArrivalDateBottomSheetScreen.State {
        // The remember blocks below have no keys, so they hold on to the registry as it was at
        // first composition.
        val registry = registryRepository.registryState.collectAsState().value.getValueOrNull()
        val dueDate = remember {
            mutableStateOf(registry?.dueDate)
        }
        val arrivalDatePreference = remember {
            mutableStateOf(
                registry?.theme?.arrivalDateDisplayPreference ?: RegistryTheme.ArrivalDisplayPreference.MonthDayYear
            )
        }
        // Preview strings are built once from the initial due date and do not change when a new
        // date is picked.
        val arrivalDateOptions = remember {
            val date = dueDate.value
            listOf(
                RegistryTheme.ArrivalDisplayPreference.MonthDayYear to R.string.two_storia,
                RegistryTheme.ArrivalDisplayPreference.MonthYear to R.string.two_babynya,
                RegistryTheme.ArrivalDisplayPreference.Hidden to R.string.two_hide
            ).map { (preference, label) ->
                // Will just fake the value if date is null, as "Hide" doesn't use it.
                val previewDate = date ?: dateFormatter

                val value = when (preference) {
                    RegistryTheme.ArrivalDisplayPreference.MonthDayYear -> previewDate.format("MMMM d, yyyy") // January 6, 2019
                    RegistryTheme.ArrivalDisplayPreference.MonthYear -> previewDate.format("MMMM yyyy") // January 2019
                    RegistryTheme.ArrivalDisplayPreference.Hidden -> ""
                }
                EditArrivalDateBottomSheetScreen.ArrivalDateDisplay(label, preference, value)
            }.toPersistentList()
        }

        val coroutineScope = rememberCoroutineScope()
        val dueDateHasChanges = remember {
            // Compares against the due date from first composition, so moving back to that date
            // clears the change flag.
            derivedStateOf { dueDate.value != registry?.dueDate }
        }
        val displayPreferenceHasChanges = remember {
            // With no stored preference, the MonthDayYear default differs from null and counts as
            // a change.
            derivedStateOf { arrivalDatePreference.value != registry?.theme?.arrivalDateDisplayPreference }
        }
        val state = remember {
            MutableStateHolder(
                dueDate,
                dueDateHasChanges,
                displayPreferenceHasChanges,
                arrivalDatePreference
            )
        }

        // Returns null when the date is unchanged, which lets the submit handler tell a skipped
        // save from a failed one.
        suspend fun saveArrivalDate(): Result<*>? {
            if (!state.dueDateHasChangesState.value) return null

            // A cleared date is sent as an empty string, with false as the second argument.
            val date = state.date.value?.toString() ?: ""
            return dateRepository.fetchUser(date, date.isNotEmpty())
                .onFailure(errorReporter::handleError)
        }

        suspend fun saveDisplayPreference(): Result<*>? {
            // Save only if changes were made.
            if (!state.displayPreferenceHasChangesState.value) return null

            val updateRegistryData = UpdateRegistryData(theme = UpdateRegistryThemeData(arrivalDateDisplayPreference = state.arrivalDatePreference.value))
            return registryRepository.updateRegistry(updateRegistryData, null)
                .onFailure(errorReporter::handleError)
        }

        return EditArrivalDateBottomSheetScreen.State(
            isVisible = true,
            effects = effects,
            arrivalDateLabel = state.date.value?.toDisplayString() ?: "",
            dueDate = state.date.value,
            isLoading = state.isLoading.value,
            hasChanges = state.dueDateHasChangesState.value || state.displayPreferenceHasChangesState.value,
            isShowingUnsavedChangesModal = state.showUnsavedChangesModal.value,
            hasArrivalDate = false,
            arrivalDatePreference = state.arrivalDatePreference.value,
            arrivalDateOptions = arrivalDateOptions,
            eventSink = { event ->
                when (event) {
                    is EditArrivalDateBottomSheetScreen.Event.SystemNavigation -> coroutineScope.launch {
                        // Dismissing with unsaved edits keeps the sheet open, shows the modal and
                        // cancels navigation; any other navigation simply pops.
                        if (event.isDismissRequest && (state.dueDateHasChangesState.value || state.displayPreferenceHasChangesState.value)) {
                            state.showUnsavedChangesModal.value = true
                            effectChannel.send(EditArrivalDateBottomSheetScreen.Effect.CancelSystemNavigation)
                        } else {
                            navigator.pop()
                        }
                    }
                    is EditArrivalDateBottomSheetScreen.Event.ArrivalDatePicked -> {
                        // Any further edit hides the unsaved-changes modal.
                        state.showUnsavedChangesModal.value = false
                        state.date.value = event.date
                    }
                    is EditArrivalDateBottomSheetScreen.Event.ArrivalDisplaySelected -> {
                        state.showUnsavedChangesModal.value = false
                        state.arrivalDatePreference.value = event.preference
                    }
                    is EditArrivalDateBottomSheetScreen.Event.DiscardDateChanges -> {
                        // Closes the modal and keeps the sheet open with the edits left in place.
                        state.showUnsavedChangesModal.value = false
                        coroutineScope.launch {
                            effectChannel.send(EditArrivalDateBottomSheetScreen.Effect.CancelSystemNavigation)
                        }
                    }
                    is EditArrivalDateBottomSheetScreen.Event.DiscardPreferenceChanges -> {
                        state.showUnsavedChangesModal.value = false
                        navigator.pop()
                    }
                    is EditArrivalDateBottomSheetScreen.Event.SubmitEffect -> {
                        // Set before launching so the loading state shows at once; it is cleared
                        // after both saves finish, whatever their results.
                        state.isLoading.value = true
                        coroutineScope.launch {
                            // Runs in sequence, and the preference save still runs if the date
                            // save fails.
                            val saveArrivalDateResult = saveArrivalDate()
                            val saveArrivalDatePreferenceResult = saveDisplayPreference()
                            // A toast is shown if either save succeeds; null results mean that
                            // save was skipped.
                            if (saveArrivalDateResult?.isSuccess == true || saveArrivalDatePreferenceResult?.isSuccess == true) {
                                effectChannel.send(EditArrivalDateBottomSheetScreen.Effect.ShowToast(resources.getString(R.string.toast_editArrivalDateSaved)))
                                analytics.trackRegistryUpdate(
                                    screenName = screen.source,
                                    value = ArrivalDateSave.ArrivalDate
                                )
                            }
                            state.isLoading.value = false
                        }
                    }
                    // Cancels system navigation so closing the slider does not also close the
                    // sheet.
                    EditArrivalDateBottomSheetScreen.Event.DismissDateSlider -> coroutineScope.launch {
                        effectChannel.send(EditArrivalDateBottomSheetScreen.Effect.CancelSystemNavigation)
                    }
                }
            }
        )
    }
}
