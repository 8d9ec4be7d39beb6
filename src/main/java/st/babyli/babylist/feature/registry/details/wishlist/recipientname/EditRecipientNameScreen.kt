/*
 * Defines the screen key for editing the recipient name. The key carries the analytics location
 * used when a save succeeds. It also defines the UI state and the two events the UI sends back to
 * the presenter.
 */
package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class EditRecipientNameScreen(
    val eventLocation: AnalyticsEvents.EventLocation,
) : Screen {
    /**
     * This is an immutable snapshot. The UI shows these fields and reports every change through
     * eventSink instead of changing the fields itself.
     */
    data class State(
        val firstName: String,
        val firstNameError: String?,
        val isNameVisible: Boolean,
        val isLoading: Boolean,
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /**
         * Sent on every change to the text field, carrying the full new text.
         */
        data class FirstNameUpdated(val firstName: String) : Event
        /**
         * True for the visible option, false for the hidden one.
         */
        data class SetIsNameVisible(val isNameVisible: Boolean) : Event
    }
}
