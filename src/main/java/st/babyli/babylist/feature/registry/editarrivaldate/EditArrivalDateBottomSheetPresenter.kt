/*
 * Runs the edit sheet for a registry's due date and the way that date is displayed. present()
 * reads the registry from the repository's state flow and seeds the remembered due date and
 * display preference from it. Change flags are derived by comparing those fields with the starting
 * values. UI events change the remembered state. Save runs both saves in a coroutine and, if
 * either succeeds, sends a toast effect; the UI's ToastShown event then pops the screen.
 */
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
import st.babyli.babylist.R
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.NavItem
import unnamed.ActiveRegistryRepository
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.UserFetcher
import unnamed.formatLongDate
import unnamed.formatWithPattern

class EditArrivalDateBottomSheetPresenter(
    private val navigator: Navigator,
    private val screen: EditArrivalDateBottomSheetScreen,
    private val dateRepository: UserFetcher,
    private val errorReporter: ErrorReporter,
    private val resources: StringResolver,
    private val registryRepository: ActiveRegistryRepository,
    private val analytics: EventTracker
) : Presenter<EditArrivalDateBottomSheetScreen.State> {
    /**
     * A Channel() with no capacity is a rendezvous channel, so send in save() suspends until the
     * UI collects effectFlow.
     */
    private val effectChannel = Channel<EditArrivalDateBottomSheetScreen.Effect>()
    /**
     * receiveAsFlow hands each effect to only one collector, and each effect is received once.
     */
    private val effects = effectChannel.receiveAsFlow()
    /**
     * Taken once, when the presenter is built; it only fills the preview labels when there is no
     * due date.
     */
    private val today = SimpleDate(java.time.LocalDate.now())

    @Composable
    override fun present(): EditArrivalDateBottomSheetScreen.State {
        // Read again on every recomposition; when getValueOrNull yields null, every field below
        // falls back to its default.
        val registry = registryRepository.state.collectAsState().value.getValueOrNull()
        // remember has no keys, so the date comes from the registry at first composition; later
        // registry emissions do not overwrite the user's edits.
        val dueDate = remember {
            mutableStateOf(registry?.dueDate)
        }
        val arrivalDatePreference = remember {
            mutableStateOf(
                registry?.theme?.arrivalDateDisplayPreference ?: RegistryTheme.ArrivalDisplayPreference.MonthDayYear
            )
        }
        // Built once from the due date at first composition; picking another date later does not
        // refresh these preview strings.
        val arrivalDateOptions = remember {
            val date = dueDate.value
            listOf(
                RegistryTheme.ArrivalDisplayPreference.MonthDayYear to R.string.two_storia,
                RegistryTheme.ArrivalDisplayPreference.MonthYear to R.string.two_babynya,
                RegistryTheme.ArrivalDisplayPreference.Hidden to R.string.two_hide
            ).map { (preference, label) ->
                // Will just fake the value if date is null, as "Hide" doesn't use it.
                val previewDate = date ?: today

                val value = when (preference) {
                    RegistryTheme.ArrivalDisplayPreference.MonthDayYear -> previewDate.formatWithPattern("MMMM d, yyyy") // January 6, 2019
                    RegistryTheme.ArrivalDisplayPreference.MonthYear -> previewDate.formatWithPattern("MMMM yyyy") // January 2019
                    RegistryTheme.ArrivalDisplayPreference.Hidden -> ""
                }
                EditArrivalDateBottomSheetScreen.ArrivalDateDisplay(label, preference, value)
            }.toPersistentList()
        }

        val coroutineScope = rememberCoroutineScope()
        // Both derived states capture the registry seen at first composition. For example, with a
        // stored due date of null, picking a date gives true, and toggling the checkbox back to
        // null gives false again.
        val dueDateHasChanges = remember {
            derivedStateOf { dueDate.value != registry?.dueDate }
        }
        val displayPreferenceHasChanges = remember {
            // With no stored preference, the MonthDayYear default the form starts from is no change.
            derivedStateOf { arrivalDatePreference.value != (registry?.theme?.arrivalDateDisplayPreference ?: RegistryTheme.ArrivalDisplayPreference.MonthDayYear) }
        }
        val isLoading = remember { mutableStateOf(false) }
        val showUnsavedChangesModal = remember { mutableStateOf(false) }

        // Returns null when it is skipped, so the caller can tell "not attempted" apart from a
        // failed Result.
        suspend fun saveArrivalDate(): Result<*>? {
            if (!dueDateHasChanges.value) return null

            // A cleared date is sent as an empty string, with the flag false.
            val date = dueDate.value?.toString() ?: ""
            // A failure is shown through errorReporter and still returned, so save() sees it as
            // not successful.
            return dateRepository.fetchUser(date, date.isNotEmpty())
                .onFailure(errorReporter::showThrowable)
        }

        suspend fun saveDisplayPreference(): Result<*>? {
            // Save only if changes were made.
            if (!displayPreferenceHasChanges.value) return null

            // Only the theme's display preference is set in this update.
            val updateRegistryData = UpdateRegistryData(theme = UpdateRegistryThemeData(arrivalDateDisplayPreference = arrivalDatePreference.value))
            return registryRepository.updateRegistry(updateRegistryData, null)
                .onFailure(errorReporter::showThrowable)
        }

        // Loading is switched on before the saves start; it is cleared after both finish,
        // whatever their results.
        fun save() {
            isLoading.value = true
            // The saves run one after the other, date first; the preference save runs even when
            // the date save has failed.
            coroutineScope.launch {
                val saveArrivalDateResult = saveArrivalDate()
                val saveArrivalDatePreferenceResult = saveDisplayPreference()
                // A toast is shown if either save succeeds; null results mean that save was
                // skipped. The toast shown then closes the sheet.
                if (saveArrivalDateResult?.isSuccess == true || saveArrivalDatePreferenceResult?.isSuccess == true) {
                    // Because the channel is rendezvous, isLoading stays true until the UI
                    // receives this effect.
                    effectChannel.send(EditArrivalDateBottomSheetScreen.Effect.ShowToast(resources.getString(R.string.toast_editArrivalDateSaved)))
                    analytics.trackNavClick(location = screen.eventLocation, navItem = NavItem.ArrivalDate)
                }
                isLoading.value = false
            }
        }

        // Worked out on each composition; the eventSink lambda below captures this value from the
        // State it was built with.
        val hasChanges = dueDateHasChanges.value || displayPreferenceHasChanges.value
        return EditArrivalDateBottomSheetScreen.State(
            showDialogToolbar = true,
            effectFlow = effects,
            dateString = dueDate.value?.formatLongDate(),
            pickerDate = dueDate.value,
            isLoading = isLoading.value,
            isSaveEnabled = hasChanges,
            showUnsavedChangesModal = showUnsavedChangesModal.value,
            showDatePicker = true,
            arrivalDatePreference = arrivalDatePreference.value,
            arrivalDateDisplays = arrivalDateOptions,
            eventSink = { event ->
                when (event) {
                    // Close leaves at once only when neither the due date nor the display
                    // preference has changed; otherwise it shows the unsaved-changes modal.
                    EditArrivalDateBottomSheetScreen.Event.Close ->
                        if (hasChanges) showUnsavedChangesModal.value = true else navigator.pop()
                    EditArrivalDateBottomSheetScreen.Event.Save -> save()
                    EditArrivalDateBottomSheetScreen.Event.DismissDialog -> showUnsavedChangesModal.value = false
                    // Discards the edits: the modal is closed and the screen is popped without
                    // saving.
                    EditArrivalDateBottomSheetScreen.Event.DoNotSaveDialog -> {
                        showUnsavedChangesModal.value = false
                        navigator.pop()
                    }
                    // Popping waits for ToastShown, so if neither save succeeds, the sheet stays
                    // open after the modal closes.
                    EditArrivalDateBottomSheetScreen.Event.SaveDialog -> {
                        showUnsavedChangesModal.value = false
                        save()
                    }
                    is EditArrivalDateBottomSheetScreen.Event.Update -> dueDate.value = event.date
                    // The checkbox toggle only clears the date, never sets one.
                    EditArrivalDateBottomSheetScreen.Event.ToggleCheckbox -> dueDate.value = null
                    // Closing comes only from this event, which follows a successful save's toast.
                    EditArrivalDateBottomSheetScreen.Event.ToastShown -> navigator.pop()
                    is EditArrivalDateBottomSheetScreen.Event.UpdateDisplayPreference ->
                        arrivalDatePreference.value = event.arrivalDisplayPreference
                }
            }
        )
    }
}
