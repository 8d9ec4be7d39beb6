/*
 * Describes the guide search destination: its query and analytics location, the three UI states
 * the presenter can emit, and the events the UI sends back. Parcelling writes the query and then
 * the location's enum name, and CREATOR reads them back in that same order. Equality and hashing
 * use the same two fields.
 */
package st.babyli.babylist.feature.guides.search

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.feed.LinkFeedItem
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

class GuidesSearchScreen(
    val query: String,
    val eventLocation: AnalyticsEvents.EventLocation,
) : Screen, Parcelable {
    sealed interface State : CircuitUiState {
        val searchQuery: String
        val eventSink: (Event) -> Unit

        /**
         * previousResultCount holds the last known count while a new search loads. It is null when
         * there was no earlier count. previousResults are the guides to keep showing meanwhile;
         * the presenter clears its results when a search starts, so it passes none.
         */
        data class Loading(
            override val searchQuery: String,
            override val eventSink: (Event) -> Unit,
            val previousResultCount: Int?,
            val previousResults: List<LinkFeedItem> = emptyList(),
        ) : State

        /**
         * The presenter builds this only for a non-empty list, with resultCount equal to the
         * list's size.
         */
        data class Success(
            override val searchQuery: String,
            override val eventSink: (Event) -> Unit,
            val resultCount: Int,
            val guides: List<LinkFeedItem>,
        ) : State

        /**
         * Covers a blank query, an empty result list and a failed search alike.
         */
        data class NoResults(
            override val searchQuery: String,
            override val eventSink: (Event) -> Unit,
        ) : State
    }

    sealed interface Event : CircuitUiEvent {
        data object OnBackPressed : Event
        /**
         * Sent on every text change, before any search runs; the presenter's keyed effect then
         * starts the search.
         */
        data class OnSearchChanged(val query: String) : Event
        data object ViewAllGuides : Event
        data object ClearSearch : Event
        data object DoSearch : Event
        data class OnClickGuide(val guide: LinkFeedItem) : Event
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        // Stored as the enum name so createFromParcel can restore it with valueOf.
        dest.writeString(eventLocation.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuidesSearchScreen) return false

        if (query != other.query) return false
        if (eventLocation != other.eventLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        // Standard 31-multiplier combination of both fields, matching what equals compares.
        result = 31 * result + eventLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "GuidesSearchScreen(query=$query, eventLocation=$eventLocation)"
    }

    companion object CREATOR : Parcelable.Creator<GuidesSearchScreen> {
        override fun createFromParcel(parcel: Parcel): GuidesSearchScreen {
            val query = parcel.readString()
            val eventLocation = parcel.readString()
            // Both reads must follow the write order; a missing value throws at the non-null
            // assertion, and an unknown name throws from valueOf.
            return GuidesSearchScreen(query!!, AnalyticsEvents.EventLocation.valueOf(eventLocation!!))
        }

        override fun newArray(size: Int): Array<GuidesSearchScreen?> {
            return arrayOfNulls(size)
        }
    }
}
