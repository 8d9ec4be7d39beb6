/*
 * Drives the review-and-send step of inviting guests to a hosted event. On first composition, two
 * independent effects load the event details and the guest list for screen.eventId. Their loading
 * flags combine into one state flag, and the guest load preselects every guest not yet invited.
 * present() rebuilds State from the Compose-backed fields on each recomposition. UI events pop the
 * navigator, pass this presenter to helper classes that can reach its internal fields, or send the
 * current selection through the guest repository.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen.ReviewGuestInviteEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen.State
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.ChannelFlowHolder
import unnamed.GuestListRepository
import unnamed.HostedEventRepository
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ReviewGuestsLoader
import unnamed.ReviewViewedTracking
import unnamed.SendInviteAndNavigate
import kotlinx.coroutines.launch
import unnamed.StringResolver
import unnamed.partySizeLimitOf

class ReviewGuestInvitePresenter(
    internal val screen: ReviewGuestInviteScreen,
    internal val backStack: Navigator,
    private val eventRepository: HostedEventRepository,
    private val guestRepository: GuestListRepository,
    private val resources: StringResolver,
    private val errorHandler: ErrorReporter,
    internal val effectHandler: LoadStateFlow,
    private val telemetry: ChannelFlowHolder,
    internal val eventBus: EventTracker,
) : Presenter<State> {

    interface ReviewGuestInvitePresenterFactory {
        fun create(
            screen: ReviewGuestInviteScreen,
            backStack: Navigator,
        ): ReviewGuestInvitePresenter
    }

    /**
     * These fields are Compose state, so writes from the effects, or from helpers holding this
     * presenter, recompose present(), which then re-derives State.
     */
    private var eventDetails: HostedEventDetails? by mutableStateOf(null)
    private var isLoadingDetails by mutableStateOf(true)
    private var isLoadingGuests by mutableStateOf(true)
    internal var guests by mutableStateOf<List<EventGuest>>(emptyList())
    internal var selectedGuestIds by mutableStateOf<Set<String>>(emptySet())
    private var isSending by mutableStateOf(false)

    @Composable
    override fun present(): State {
        effectHandler.init()
        val scope = rememberCoroutineScope()
        var eventTitle by remember { mutableStateOf("") }
        // Keyed on eventId, so it restarts only if the screen's event changes. It runs alongside
        // the guest load below rather than after it.
        LaunchedEffect(screen.eventId) {
            isLoadingDetails = true
            eventRepository.fetchEvent(screen.eventId)
                .onSuccess { event ->
                    // Only fill in the title once; later loads keep the current text
                    if (eventTitle.isEmpty()) {
                        // Applying the three writes as one snapshot means a recomposition never
                        // sees the title without the details, or with loading still set.
                        Snapshot.withMutableSnapshot {
                            eventDetails = event
                            eventTitle = resources.getString(R.string.guest_invite_title, event.title)
                            isLoadingDetails = false
                        }
                    }
                }
                .onFailure {
                    errorHandler.showThrowable(it)
                    // On failure, loading is cleared but the title stays empty, so State.message
                    // is "".
                    isLoadingDetails = false
                }
        }

        LaunchedEffect(screen.eventId) {
            isLoadingGuests = true
            // On success, only guests not yet invited are kept, and all of them are selected. For
            // example, loaded [A invited, B, C] gives guests [B, C] and selectedGuestIds {B.id,
            // C.id}.
            guestRepository.getGuests(screen.eventId)
                .onSuccess { loadedGuests ->
                    guests = loadedGuests.filter(EventGuest::isNotYetInvited)
                    selectedGuestIds = guests.map(EventGuest::id).toSet()
                }
                .onFailure(errorHandler::showThrowable)
            // Cleared after either outcome, since the failure branch only reports the error.
            isLoadingGuests = false
        }

        // Recomputed on every composition and kept in the order of guests. Selected ids with no
        // matching guest are dropped.
        val selectedGuests = guests.filter { it.id in selectedGuestIds }
        // Tracking waits for the guest load to finish, so the reported count is the filtered guest
        // count and not the initial zero.
        if (!isLoadingGuests) {
            TrackReviewAndSendViewed(guests.size)
        }

        // loading stays true until both loads finish. guestNames uses joinToString's default ", "
        // separator, so selected B and C give "B, C" with guestCount 2.
        return State(
            loading = isLoadingDetails || isLoadingGuests,
            message = eventTitle,
            guestNames = selectedGuests.joinToString { it.name },
            guestCount = selectedGuests.size,
            isSending = isSending,
            eventSink = { event ->
                when (event) {
                    ReviewGuestInviteEvent.BackPressed -> backStack.pop()
                    // Both helpers get this presenter and run in the remembered scope, so they are
                    // cancelled when present() leaves composition.
                    ReviewGuestInviteEvent.GuestsClicked -> scope.launch { ReviewGuestsLoader(this@ReviewGuestInvitePresenter).load() }
                    ReviewGuestInviteEvent.AddGuestsClicked -> scope.launch { SendInviteAndNavigate(this@ReviewGuestInvitePresenter).sendAndNavigate() }
                    ReviewGuestInviteEvent.SaveForLaterClicked -> backStack.pop()
                    // Sends the selected guests' invitations with the message shown, then leaves.
                    ReviewGuestInviteEvent.SendClicked -> scope.launch {
                        isSending = true
                        guestRepository.replaceGuests(screen.eventId, selectedGuests, eventTitle)
                            .onSuccess { backStack.pop() }
                            .onFailure(errorHandler::showThrowable)
                        // Reset after either outcome. The send uses the selectedGuests and
                        // eventTitle captured by this composition's lambda.
                        isSending = false
                    }
                }
            },
        )
    }

    @Composable
    private fun TrackReviewAndSendViewed(guestCount: Int) {
        // Keyed on Unit, so a later change in guestCount does not fire the impression again.
        LaunchedImpressionEffect(Unit) {
            EventTracker.runTracking(ReviewViewedTracking(guestCount, screen.from, screen.eventId, eventBus))
        }
    }

    private fun openManageGuests() {
        val alreadyExists = backStack.peekBackStack().any { target ->
            target is ManageGuestsScreen
        }
        if (!alreadyExists) {
            backStack.goTo(
                ManageGuestsScreen(
                    eventId = screen.eventId,
                    maxPartySize = partySizeLimitOf(eventDetails?.maxPartySize),
                ),
            )
            return
        }

        // Pop until the existing guest list screen is on top
        while (backStack.peek()?.let { it is ManageGuestsScreen } == false) {
            backStack.pop() ?: break
        }
    }
}
