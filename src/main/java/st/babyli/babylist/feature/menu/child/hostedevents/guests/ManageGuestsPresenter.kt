/*
 * Turns the repository's guest flow into the guest list's state. Each composition filters the
 * loaded guests by the trimmed search query and splits them into one section per GuestFilter,
 * while the chips shown and the not-sent count come from the unsearched list. A refresh runs when
 * an event id is first seen or changes, and its outcome goes to a failure reporter;
 * pull-to-refresh launches another one in the remembered scope. Search text and the selected
 * filter live in remembered state, and each event either updates that state or navigates.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hostedevents.EventGuest
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.GuestItem
import unnamed.GuestListRepository
import unnamed.GuestSection
import com.slack.circuit.runtime.Navigator

/**
 * The guest list of a hosted event: its guests grouped by answer (the [GuestFilter]s), narrowed by
 * the search query, with pull-to-refresh, and the ways on to a guest's details, the invitations
 * and their review.
 */
class ManageGuestsPresenter(
    val screen: ManageGuestsScreen,
    private val navigator: Navigator,
    val guestRepo: GuestListRepository,
    val errorReporter: ErrorReporter,
) : Presenter<ManageGuestsScreen.State> {

    fun interface Factory {
        fun create(navigator: Navigator, screen: ManageGuestsScreen): ManageGuestsPresenter
    }

    @Composable
    override fun present(): ManageGuestsScreen.State {
        val scope = rememberCoroutineScope()
        // Reading the flow as state recomposes this presenter whenever the repository publishes a
        // new result.
        val result = guestRepo.guests.collectAsState()
        val isRefreshing = remember { mutableStateOf(false) }
        val searchQuery = remember { mutableStateOf("") }
        val selectedFilter = remember { mutableStateOf(GuestFilter.All) }
        // Holds the repository's result as it stood right after the last initial refresh, starting
        // as Inactive.
        val loadFailure = remember { mutableStateOf<DataResult<*>>(DataResult.Inactive) }

        // Keyed on the event id, so opening another event cancels this load and starts a new one.
        LaunchedEffect(screen.eventId) {
            guestRepo.refreshGuests(screen.eventId)
            // Read only after refreshGuests returns, so it holds this refresh's outcome rather
            // than an older cached list.
            loadFailure.value = guestRepo.guests.value
            ReportLoadFailureEffect(loadFailure, this@ManageGuestsPresenter).run()
        }

        // A list of another event (still cached from before) is not shown.
        val guests = result.value.getValueOrNull()
            ?.takeIf { guestRepo.currentEventId.value == screen.eventId }
        val query = searchQuery.value.trim()
        // Example: the query " ann " trims to "ann" and keeps a guest named Joanna, since the
        // match ignores case.
        val matching = guests.orEmpty().filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
        // Every filter gets a key, even one with no matching guests, so the Ui can look up any
        // filter; a guest who answered Yes appears under both All and Yes.
        val sections = GuestFilter.entries.associateWith { filter ->
            GuestSection(filter, matching.filter { it.isIn(filter) }.map { it.toItem() }.toImmutableList())
        }
        // Loading means there is no list for this event yet and no failure; after a Failure, both
        // isLoading and showEmptyState are false.
        return ManageGuestsScreen.State(
            isLoading = guests == null && result.value !is DataResult.Failure,
            isRefreshing = isRefreshing.value,
            searchQuery = searchQuery.value,
            selectedFilter = selectedFilter.value,
            allSections = sections.toImmutableMap(),
            // Every guest shows under All; the other filters show when some guest answered so.
            filtersToDisplay = GuestFilter.entries
                .filter { filter -> filter == GuestFilter.All || guests.orEmpty().any { it.isIn(filter) } }
                .toImmutableList(),
            notSentCount = guests.orEmpty().count { it.isIn(GuestFilter.NotSent) },
            showEmptyState = guests?.isEmpty() == true,
            eventSink = { event ->
                when (event) {
                    ManageGuestsScreen.Event.BackClicked -> navigator.pop()
                    // Runs in the remembered scope, so it is cancelled if the presenter leaves
                    // composition; the refreshing flag is handed over for the effect to set.
                    ManageGuestsScreen.Event.PulledToRefresh -> scope.launch {
                        SetLoadingDuringRefreshEffect(isRefreshing, this@ManageGuestsPresenter).run()
                    }
                    is ManageGuestsScreen.Event.SearchQueryChanged -> searchQuery.value = event.query
                    ManageGuestsScreen.Event.ClearSearch -> searchQuery.value = ""
                    ManageGuestsScreen.Event.ReviewInvitesClicked ->
                        navigator.goTo(ReviewGuestInviteScreen(screen.eventId, EventLocation.EVENT_DETAIL))
                    ManageGuestsScreen.Event.InviteGuestsClicked ->
                        navigator.goTo(InviteGuestsScreen(screen.eventId, EventLocation.EVENT_DETAIL))
                    is ManageGuestsScreen.Event.FilterSelected -> selectedFilter.value = event.filter
                    is ManageGuestsScreen.Event.GuestClicked -> navigator.goTo(
                        GuestDetailsScreen(screen.eventId, event.guestId, screen.maxPartySize, EventLocation.EVENT_DETAIL),
                    )
                }
            },
        )
    }

    private fun EventGuest.isIn(filter: GuestFilter): Boolean = when (filter) {
        GuestFilter.All -> true
        GuestFilter.Yes -> rsvpStatus == EventGuest.RsvpStatus.YES
        GuestFilter.Maybe -> rsvpStatus == EventGuest.RsvpStatus.MAYBE
        GuestFilter.No -> rsvpStatus == EventGuest.RsvpStatus.NO
        // A guest with no answer counts here only when invitationStatus is set, so a guest with
        // neither is left out of this filter.
        GuestFilter.NoResponse -> rsvpStatus == null && invitationStatus != null
        GuestFilter.NotSent -> isNotYetInvited
    }

    // A guest who gave no party size counts as one.
    private fun EventGuest.toItem() = GuestItem(id, name, name.take(1).uppercase(), partySize ?: 1)
}
