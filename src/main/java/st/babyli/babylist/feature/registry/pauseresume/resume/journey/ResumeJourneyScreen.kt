package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import kotlinx.parcelize.Parcelize

/**
 * The user selects which type of journey they are going on.
 */
@Parcelize
data class ResumeJourneyScreen(
    val from: unnamed.EventLocation,
) : unnamed.Screen {
    data class State(
        val eventSink: (Event) -> Unit,
    ) : unnamed.UiState

    /**
     * Each event is also a navigation target. The UI sends them through State.eventSink, and the
     * presenter decides where each one leads.
     */
    sealed interface Event : unnamed.NavigationTarget {
        data object GoBack : Event
        data class OpenArrivalDate(val journey: unnamed.FamilyBuildingType) : Event
        data object OpenAdoptionAge : Event
        data object OpenResumeEmails : Event
    }
}
