/*
 * Declares the contract for the guest review overlay. It covers the parcelable guest list the
 * overlay starts from, the state the UI renders, the events the UI sends back, and the single
 * result type that reports which guests ended up selected.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ReviewGuestInviteListScreen(
    val guests: ArrayList<SelectableGuest>
) : Screen {

    // State
    @Parcelize
    data class SelectableGuest(
        val id: String,
        val name: String,
        val contactDisplay: String,
        val isSelected: Boolean,
    ) : Parcelable

    data class State(
        val guests: ImmutableList<SelectableGuest>,
        val searchQuery: String,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    // Events
    sealed interface Event : CircuitUiEvent {
        /**
         * animateHide decides whether the sheet is hidden before the result is delivered.
         */
        data class BackPressed(val animateHide: Boolean) : Event
        data class SearchQueryChanged(val query: String) : Event
        data object ClearSearch : Event
        /**
         * The guest is matched by id, so the toggle works the same whether or not a search is
         * active.
         */
        data class ToggleGuest(val guestId: String) : Event
    }

    // Results
    sealed interface Result : PopResult {
        /**
         * Holds the ids of the selected guests, in the same order as the original list.
         */
        @Parcelize
        data class Confirmed(
            val selectedGuestIds: List<String>,
        ) : Result, Parcelable
    }
}
