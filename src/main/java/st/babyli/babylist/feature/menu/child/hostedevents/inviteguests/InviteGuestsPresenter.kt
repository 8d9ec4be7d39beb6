package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsNavEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.ShareOption
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.ClipboardHelper
import unnamed.ContactPickerHandler
import unnamed.ContactSyncManager
import unnamed.DeeplinkNavigator
import unnamed.HostedEventRepository
import unnamed.InviteGuestsAction
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.ShareOption2
import unnamed.StringResolver

class InviteGuestsPresenter(
    val navigator: Navigator,
    val screen: InviteGuestsScreen,
    val eventRepository: HostedEventRepository,
    val resultStore: ContactSyncManager,
    val sharedStore: DeeplinkNavigator,
    val launcher: ClipboardHelper,
    val stringResolver: StringResolver,
    val errorReporter: ErrorReporter,
    val analytics: EventTracker,
    val backHandler: ContactPickerHandler,
) : Presenter<InviteGuestsScreen.State> {
    /**
     * Held on the presenter rather than remembered, so it outlives recomposition. It stays null
     * until the fetch succeeds and remains null if the fetch fails.
     */
    val eventDetails: MutableState<HostedEventDetails?> =
        mutableStateOf(null)
    val isInviteMode: MutableState<Boolean> =
        mutableStateOf(false)

    @Composable
    override fun present(): InviteGuestsScreen.State {
        val scope = rememberCoroutineScope()
        TrackInviteGuestsSheetViewed()

        // Keyed on Unit so the fetch runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            EventDetailsLoader(this@InviteGuestsPresenter).load()
        }

        val launchContactPicker =
            backHandler.rememberContactPickerLauncher {
                navigator.pop(InviteGuestsNavEvent.Cancel)
            }

        // Rebuilt only when the details or the mode change. Until the details load, the options
        // are built with an empty title and URL.
        val shareOptions =
            remember(eventDetails.value, isInviteMode.value) {
                val title = eventDetails.value?.title.orEmpty()
                val webUrl = eventDetails.value?.url.orEmpty()

                // In invite mode the first entry is linkCopiedOption instead of a CopyLink action
                // carrying the URL.
                if (isInviteMode.value) {
                    listOf(InviteGuestsScreen.linkCopiedOption) +
                        InviteGuestsScreen.ShareOptionsBuilder.build(title, webUrl)
                } else {
                    listOf(
                        ShareOption(
                            shareOption = ShareOption2.CopyLink,
                            event = InviteGuestsEvent.ShareEvent.CopyLink(webUrl),
                        ),
                    ) + InviteGuestsScreen.ShareOptionsBuilder.build(title, webUrl)
                }
            }

        return InviteGuestsScreen.State(
            shareOptions,
        ) { event ->
            when (event) {
                is InviteGuestsEvent.ShareEvent -> {
                    // Tracking runs before the event is handled. It is silently skipped while
                    // eventDetails is null.
                    trackInviteGuests(event.trackingAction)
                    event.handle(navigator, launcher)
                }

                is InviteGuestsEvent.InviteContacts -> {
                    // submit suspends, so it runs in the composition scope and is cancelled if the
                    // presenter leaves composition.
                    scope.launch {
                        SubmitInvitesCoroutine(this@InviteGuestsPresenter, launchContactPicker).submit()
                    }
                }

                is InviteGuestsEvent.Cancel ->
                    navigator.pop(InviteGuestsNavEvent.Cancel)
            }
        }
    }

    @Composable
    private fun TrackInviteGuestsSheetViewed() {
        LaunchedImpressionEffect(Unit) {
            analytics.runTracking {
                eventInviteGuestsSheetViewed(
                    from = screen.from.toAnalyticEvent(),
                    eventUid = screen.eventId,
                )
            }
        }
    }

    private fun trackInviteGuests(action: InviteGuestsAction) {
        // Nothing is logged before the details load or after the load fails, because the event id
        // comes from the loaded details.
        eventDetails.value?.let { eventDetails ->
            analytics.runTracking {
                eventInviteGuestsAction(
                    from = EventLocation.INVITE_GUESTS.toAnalyticEvent(),
                    eventUid = eventDetails.id,
                    eligibleGuestCount = null,
                    ineligibleGuestCount = null,
                    failedGuestCount = null,
                    action = action,
                )
            }
        }
    }

    interface PresenterFactory {
        fun create(
            navigator: Navigator,
            screen: InviteGuestsScreen,
        ): InviteGuestsPresenter
    }
}
