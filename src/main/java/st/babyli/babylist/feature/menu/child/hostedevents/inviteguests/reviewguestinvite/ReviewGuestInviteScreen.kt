/*
 * Defines the Circuit screen for reviewing a guest invite. The screen is keyed by event id and by
 * the analytics location it was opened from, and it carries the UI state the presenter emits and
 * the closed set of user events that state's sink accepts.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ReviewGuestInviteScreen(
    val eventId: String,
    val from: EventLocation,
) : Screen {
    /**
     * The defaults describe an idle, empty screen whose sink ignores every event.
     */
    data class State(
        val loading: Boolean = false,
        val guestNames: String = "",
        val guestCount: Int = 0,
        val message: String = "",
        val isSending: Boolean = false,
        val eventSink: (ReviewGuestInviteEvent) -> Unit = {},
    ) : CircuitUiState

    sealed interface ReviewGuestInviteEvent : CircuitUiEvent {
        data object BackPressed : ReviewGuestInviteEvent
        data object GuestsClicked : ReviewGuestInviteEvent
        data object AddGuestsClicked : ReviewGuestInviteEvent
        data object SaveForLaterClicked : ReviewGuestInviteEvent
        data object SendClicked : ReviewGuestInviteEvent
    }
}
