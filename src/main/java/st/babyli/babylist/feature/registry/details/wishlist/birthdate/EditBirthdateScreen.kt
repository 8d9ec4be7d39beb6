package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.AnalyticsEvents.EventLocation
import unnamed.SimpleDate as DateSelection
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

/**
 * An edit screen for the wishlist birthdate attribute.
 *
 * @property birthdateIsoString The currently-set value of the birthdate attribute.
 * @property eventLocation Where this screen was opened from.
 */
@Parcelize
data class EditBirthdateScreen(
    val birthdateIsoString: String,
    val eventLocation: EventLocation,
) : Screen {
    /**
     * Snapshot rendered by the UI. The birthdate and isAgeVisible fields hold unsaved edits, and
     * eventSink sends user actions back to the presenter.
     */
    data class State(
        val isLoading: Boolean,
        val formattedBirthdate: String,
        val birthdate: DateSelection,
        val turningAge: String,
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val isAgeVisible: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * Each event replaces one edited field. Nothing is persisted until the save toolbar runs.
     */
    sealed interface Event : CircuitUiEvent {
        data class DateSelected(
            val date: DateSelection,
        ) : Event

        data class SetIsAgeVisible(val isAgeVisible: Boolean) : Event
    }
}
