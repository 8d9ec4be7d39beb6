/*
 * Declares the journey screen's key, which carries only the origin used for tracking, along with
 * its State and the Events the UI may send.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

/**
 * The user selects which type of journey they are going on.
 */
@Parcelize
data class ResumeJourneyScreen(
    val from: unnamed.EventLocation,
) : Screen {
    data class State(
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * Only OpenArrivalDate carries a type. The other events need none because the presenter fixes
     * or ignores the journey.
     */
    sealed interface Event : CircuitUiEvent {
        data object GoBack : Event
        data class OpenArrivalDate(val journey: unnamed.FamilyBuildingType) : Event
        data object OpenAdoptionAge : Event
        data object OpenResumeEmails : Event
    }
}
