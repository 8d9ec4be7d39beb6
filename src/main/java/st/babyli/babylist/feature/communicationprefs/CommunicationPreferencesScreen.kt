package st.babyli.babylist.feature.communicationprefs

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Communication preferences: whether the user gets the push welcome series. Opened from the
 * message center, which hears when it closes ([Result]).
 */
@Parcelize
class CommunicationPreferencesScreen : Screen {

    /** [hasChanges]: the switch differs from the saved choice (save is offered, back asks first). */
    data class State(
        val isChecked: Boolean,
        val dialog: Dialog?,
        val isSaving: Boolean,
        val hasChanges: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /** The alert shown over the screen: notifications are off for the app, or back with unsaved changes. */
    enum class Dialog {
        PUSH_DISABLED,
        UNSAVED_CHANGES,
    }

    sealed interface Event : CircuitUiEvent {
        data object ToggleChanged : Event
        /** The toolbar's save action, and the unsaved-changes alert's save. */
        data object ActionClicked : Event
        data object BackClicked : Event
        /** The push-disabled alert's action: the system's notification settings of the app. */
        data object OpenSettingsClicked : Event
        /** The unsaved-changes alert's discard: leaves without saving. */
        data object DiscardClicked : Event
        data object DialogDismissed : Event
    }

    sealed interface Result : PopResult

    sealed interface NavEvent : Result {
        @Parcelize
        data object Back : NavEvent
    }
}
