/*
 * Filters and toggles the guest list for the review overlay. It seeds its mutable state once from
 * the screen's guests, then present recomputes the visible list from that state and the search
 * query. eventSink is the only place that changes that state. It also hands the final selection to
 * finishHandler, which closes the overlay.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.utility.EventTracker
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.presenter.Presenter
import java.util.Locale

class ReviewGuestInvitePresenter(
    screen: ReviewGuestInviteListScreen,
    private val finishHandler: (ReviewGuestInviteListScreen.Result, Boolean) -> Unit,
    private val analyticsLogger: EventTracker,
    private val trackingSource: String
) : Presenter<ReviewGuestInviteListScreen.State> {

    /**
     * This is the full, unfiltered list and the only source of selection flags. It is copied from
     * the screen once, when the presenter is built.
     */
    private val guestsState: MutableState<List<ReviewGuestInviteListScreen.SelectableGuest>> = mutableStateOf(screen.guests)
    private val searchQueryState: MutableState<String> = mutableStateOf("")

    @Composable
    private fun trackGuestsViewed() {
        // The effect is keyed on Unit, so recomposing does not log the screen view a second time.
        LaunchedImpressionEffect(Unit) {
            EventTracker.runTracking {
                analyticsLogger.trackInvitesScreenViewed(trackingSource)
            }

        }
    }

    @Composable
    override fun present(): ReviewGuestInviteListScreen.State {
        trackGuestsViewed()
        val query = searchQueryState.value
        val guests by guestsState


        // The filter reruns only when the guest list or the query changes. For example, " ann "
        // trims to "ann" and matches a guest named "Joanna" or one whose contact text contains
        // "ANN". A blank query keeps every guest.
        val filtered = remember(guests, query) {
            val normalizedQuery = query.trim().lowercase(Locale.ROOT)
            if (normalizedQuery.isBlank()) guests
            else guests.filter { guest ->
                guest.name.lowercase(Locale.ROOT).contains(normalizedQuery) ||
                        guest.contactDisplay.lowercase(Locale.ROOT).contains(normalizedQuery)
            }
        }


        return ReviewGuestInviteListScreen.State(
            guests = filtered.toImmutableList(),
            searchQuery = searchQueryState.value,
            eventSink = ::eventSink
        )
    }

    private fun eventSink(event: ReviewGuestInviteListScreen.Event) {
        when (event) {
            is ReviewGuestInviteListScreen.Event.BackPressed -> {
                // Ids are taken from the full list, not the filtered one, so selected guests
                // hidden by the current search are still returned.
                val selectedIds = guestsState.value.filter { it.isSelected }.map { it.id }
                finishHandler(
                    ReviewGuestInviteListScreen.Result.Confirmed(selectedGuestIds = selectedIds),
                    event.animateHide
                )
            }

            is ReviewGuestInviteListScreen.Event.SearchQueryChanged -> {
                searchQueryState.value = event.query
            }

            ReviewGuestInviteListScreen.Event.ClearSearch -> {
                searchQueryState.value = ""
            }

            is ReviewGuestInviteListScreen.Event.ToggleGuest -> {
                // Toggling assigns a new list so Compose sees the change and the filter reruns.
                // Every guest with the matching id is flipped, and an unknown id leaves all flags
                // unchanged.
                guestsState.value = guestsState.value.map { guest ->
                    if (event.guestId == guest.id) {
                        guest.copy(isSelected = !guest.isSelected)
                    } else guest
                }
            }
        }
    }
}
