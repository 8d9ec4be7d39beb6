/*
 * Defines a navigable screen identified by an event id and a maximum party size, plus the UI state
 * and events exchanged with it. The screen parcels itself by hand: writeToParcel writes eventId
 * then maxPartySize, and ScreenCreator reads them back in that same order.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import android.os.Parcel
import android.os.Parcelable
import unnamed.GuestSection
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.ImmutableMap
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

data class ManageGuestsScreen(
    val eventId: String,
    val maxPartySize: Int,
) : Screen {

    /**
     * The UI renders this snapshot and sends user actions back as Event values through eventSink.
     */
    data class State(
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val searchQuery: String,
        val selectedFilter: GuestFilter,
        val allSections: ImmutableMap<GuestFilter, GuestSection>,
        val filtersToDisplay : ImmutableList<GuestFilter>,
        val notSentCount: Int,
        val showEmptyState : Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState 

    sealed interface Event : CircuitUiEvent {
        data object BackClicked : Event
        data object PulledToRefresh: Event
        data class SearchQueryChanged(val query: String) : Event
        data object ClearSearch: Event
        data object ReviewInvitesClicked : Event
        data object InviteGuestsClicked : Event
        data class FilterSelected(val filter: GuestFilter) : Event
        data class GuestClicked(val guestId: String) : Event
    }

    class ScreenCreator : Parcelable.Creator<ManageGuestsScreen> {
        override fun createFromParcel(parcel: Parcel): ManageGuestsScreen =
            ManageGuestsScreen(
                eventId = parcel.readString()!!,
                maxPartySize = parcel.readInt(),
            )

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ManageGuestsScreen?> =
            arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeInt(maxPartySize)
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ManageGuestsScreen> = ScreenCreator()
    }
}
