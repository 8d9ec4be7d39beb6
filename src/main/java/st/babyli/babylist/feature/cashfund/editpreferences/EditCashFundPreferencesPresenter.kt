/*
 * Builds the UI state for editing cash fund payment preferences and handles the events that state
 * sends back. present() keeps a saved-preferences State, seeded from the repository's current
 * registry and refreshed from its state flow, and a StateHolder with the user's edited list plus
 * loading, dialog and error flags. On first composition it fires LoadInitialData, which waits for
 * a suitable repository result and fills the edited list. UI events arrive through eventSink and
 * go to handleEvent. Saving checks for a selection, skips the request when nothing changed, sends
 * the changes, maps field validation errors to field names, and pops the navigator on success.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import st.babyli.babylist.api.exception.InvalidFormFieldException
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event.DismissDialog
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event.DoNotSaveClicked
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event.LoadInitialData
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event.PaymentPreferenceUpdated
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event.SaveClicked
import st.babyli.babylist.model.getExceptionOrNull
import st.babyli.babylist.model.registry.CashFundPreferences
import st.babyli.babylist.model.getValueOrNull
import unnamed.ErrorReporter
import unnamed.ActiveRegistryRepository

internal class EditCashFundPreferencesPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val repository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
) : Presenter<EditCashFundPreferencesScreen.EditCashFundPrefsState> {

    @AssistedFactory
    interface PresenterFactory {

        fun create(navigator: Navigator): EditCashFundPreferencesPresenter
    }

    @Composable
    override fun present(): EditCashFundPreferencesScreen.EditCashFundPrefsState {
        // Default CashFundPreferences are used when there is no registry yet, so the first frame
        // still has a value.
        val initialPreferences = repository.getRegistry2()?.cashFundPreferences ?: CashFundPreferences()
        // Only results that carry cash fund preferences update the value; other results leave the
        // last known preferences in place.
        val savedPreferences = produceState(initialPreferences) {
            repository.state.collect { result ->
                result.getValueOrNull()?.cashFundPreferences?.let { value = it }
            }
        }
        // The holder survives recomposition and reads registry.value lazily, so comparisons always
        // see the latest saved preferences.
        val state = remember {
            StateHolder(savedPreferences)
        }
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so the initial load runs once each time the presenter enters composition.
        LaunchedEffect(Unit) {
            handleEvent(
                state = state,
                event = LoadInitialData,
                scope = scope,
            )
        }

        // Reading the holder's Compose-backed properties here makes the presenter recompose
        // whenever any of them changes.
        return EditCashFundPreferencesScreen.EditCashFundPrefsState(
            isLoading = state.loading,
            paymentPrefs = state.paymentPreferences,
            fieldErrors = state.fieldErrors,
            showUnsavedChangesModal = state.showUnsavedChangesModal,
            showNoSelectionError = state.notSaved,
            hasSavedPreference = state.registry.value.hasSavedPreference,
        ) { event ->
            handleEvent(
                state = state,
                event = event,
                scope = scope,
            )
        }
    }

    /**
     * registry is the saved preferences, and the other properties hold the in-progress edit and UI
     * flags.
     */
    private class StateHolder(val registry: State<CashFundPreferences>) {

        var loading by mutableStateOf(false)
        /**
         * Seeded only once from the saved value; later saved updates do not overwrite edits, only
         * loadData and update events replace it.
         */
        var paymentPreferences by mutableStateOf(registry.value.paymentPreferences)
        var showUnsavedChangesModal by mutableStateOf(false)
        var notSaved by mutableStateOf(false)
        /**
         * Keys are field names and values are the messages from the last failed save.
         */
        var fieldErrors by mutableStateOf(mapOf<String, String>())
    }

    private fun handleEvent(
        state: StateHolder,
        event: Event,
        scope: CoroutineScope,
    ) {
        when (event) {
            // Any difference between the saved and edited lists opens the unsaved-changes dialog
            // instead of leaving.
            Event.BackPressed -> if (state.registry.value.paymentPreferences != state.paymentPreferences) {
                state.showUnsavedChangesModal = true
            } else {
                navigator.pop()
            }

            DismissDialog -> state.showUnsavedChangesModal = false
            // The dialog is hidden before the save request runs in the composition's scope.
            SaveClicked -> scope.launch {
                state.showUnsavedChangesModal = false
                save(state)
            }

            DoNotSaveClicked -> {
                state.showUnsavedChangesModal = false
                navigator.pop()
            }

            is PaymentPreferenceUpdated -> {
                // Works on a copy so that assigning a new map below registers as a state change.
                val errors = state.fieldErrors.toMutableMap()

                // Drop the error of every field whose value was changed by this update
                state.paymentPreferences[event.index].fields.forEachIndexed { index, field ->
                    val error = errors[field.name]

                    // Fields are matched by position, and the new preference must have at least as
                    // many fields as the old one. For example, if field 0 had an error and its
                    // value changed, that error is dropped, while an unchanged field keeps its
                    // error.
                    if (error != null && field.value != event.preference.fields[index].value) {
                        errors.remove(field.name)
                    }
                }

                state.fieldErrors = errors.toMap()
                // Selecting a preference clears the no-selection error; deselecting never sets it,
                // only a save attempt does.
                if (event.preference.selected) state.notSaved = false
                // Builds a new list rather than mutating in place so the change is observed;
                // event.index must be a valid position.
                state.paymentPreferences = state.paymentPreferences.toMutableList().apply {
                    set(event.index, event.preference)
                }.toList()
            }

            LoadInitialData -> scope.launch { loadData(state) }
        }
    }

    private suspend fun loadData(state: StateHolder) {
        state.loading = true

        // Suspends until the repository emits a result accepted by DataResultActivePredicate.
        val result = repository.state.first { DataResultActivePredicate(it) }
        state.loading = false

        // A failure is reported, and the code still continues to the assignment below.
        result.getExceptionOrNull()?.let { errorReporter.showThrowable(it) }

        // Replaces any edits made before the load finished, and becomes empty when the result has
        // no value.
        state.paymentPreferences = result.getValueOrNull()?.cashFundPreferences
            ?.paymentPreferences.orEmpty()
    }

    private suspend fun save(state: StateHolder) {
        // At least one preference must be selected; notSaved is reset once a preference is selected.
        if (state.paymentPreferences.none { it.selected }) {
            // Raises the no-selection error and stops without calling the repository.
            state.notSaved = true

            return
        }

        // When nothing changed, the screen closes without sending a request.
        if (state.registry.value.paymentPreferences == state.paymentPreferences) {
            navigator.pop()

            return
        }

        state.loading = true

        // Keeps every other setting from the latest saved preferences and replaces only the
        // payment list.
        val result = repository.updateCashFund(
            preferences = state.registry.value.copy(paymentPreferences = state.paymentPreferences),
        )

        // Popping does not return early, so the steps below still run after a success.
        if (result.isSuccess) {
            navigator.pop()
        }

        result.exceptionOrNull()?.let { throwable ->
            if (throwable is InvalidFormFieldException) {
                // Replaces all previous field errors. For example, messages "Required" and "Too
                // long" for one field become "Required\nToo long".
                state.fieldErrors = throwable.fields.associate {
                    with(it) { name to messages.joinToString(separator = "\n") }
                }
            } else {
                // Other failures go to the error reporter and leave the existing field errors
                // unchanged.
                errorReporter.showThrowable(throwable)
            }
        }

        // Reached after every request, whether it succeeded or failed; the early returns above
        // never set loading.
        state.loading = false
    }
}
