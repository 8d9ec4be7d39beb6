/*
 * Drives the invite-guests screen. It loads the event once, builds the share options from the
 * loaded details and a copied flag, and turns each UI event into a share action, a tracking call
 * or a navigation pop. eventDetails and isInviteMode are Compose state written by
 * EventDetailsLoader and share, so each write recomposes present and rebuilds the options.
 * Choosing phone contacts runs SubmitInvitesCoroutine, which either pops at once or opens the
 * contact picker. Every exit pops with an InviteGuestsNavEvent, which the overlay returns as its
 * result.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.ShareButtonType
import unnamed.ShareIntent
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
     * Stays null until EventDetailsLoader succeeds. While it is null, options are built with an
     * empty title and url, and share actions go untracked.
     */
    val eventDetails: MutableState<HostedEventDetails?> =
        mutableStateOf(null)
    /**
     * Set to true after a copy and never reset here, so the copy option stays replaced for the
     * rest of this presenter's life.
     */
    val isInviteMode: MutableState<Boolean> =
        mutableStateOf(false)

    @Composable
    override fun present(): InviteGuestsScreen.State {
        // Tied to this composition, so submits launched from the event callback are cancelled when
        // the screen leaves.
        val scope = rememberCoroutineScope()
        TrackInviteGuestsSheetViewed()

        // Keyed on Unit, so the fetch runs once each time present enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            EventDetailsLoader(this@InviteGuestsPresenter).load()
        }

        // This launcher is handed to SubmitInvitesCoroutine as its failure path, and its callback
        // pops with GoToInviteContacts.
        val launchContactPicker =
            backHandler.rememberContactPickerLauncher {
                navigator.pop(InviteGuestsNavEvent.GoToInviteContacts)
            }

        // Keyed on both states, so the list is rebuilt when details arrive and again after a copy.
        // For example, before loading with no copy yet, the first option is CopyLink with url "",
        // followed by the builder's options for an empty title and url.
        val shareOptions =
            remember(eventDetails.value, isInviteMode.value) {
                val title = eventDetails.value?.title.orEmpty()
                val webUrl = eventDetails.value?.url.orEmpty()

                if (isInviteMode.value) {
                    // After a copy, linkCopiedOption takes the copy option's first place; the
                    // builder's options are unchanged.
                    listOf(InviteGuestsScreen.linkCopiedOption) +
                        InviteGuestsScreen.ShareOptionsBuilder.build(title, webUrl)
                } else {
                    listOf(
                        ShareOption(
                            shareButtonType = ShareButtonType.CopyLink,
                            onClickEvent = InviteGuestsEvent.ShareEvent.CopyLink(webUrl),
                        ),
                    ) + InviteGuestsScreen.ShareOptionsBuilder.build(title, webUrl)
                }
            }

        return InviteGuestsScreen.State(
            shareOptions,
        ) { event ->
            when (event) {
                is InviteGuestsEvent.ShareEvent -> {
                    // Only recorded once eventDetails has loaded. The action is reported as the
                    // event's simple class name, for example CopyLink.
                    trackInviteGuests(event)
                    share(event)
                }

                is InviteGuestsEvent.PhoneContactsClicked -> {
                    scope.launch {
                        // submit suspends, so it runs in the composition scope. Each click builds
                        // a new SubmitInvitesCoroutine.
                        SubmitInvitesCoroutine(this@InviteGuestsPresenter, launchContactPicker).submit()
                    }
                }

                is InviteGuestsEvent.EnterManuallyClicked ->
                    navigator.pop(InviteGuestsNavEvent.GoToAddGuest)

                is InviteGuestsEvent.Dismiss ->
                    navigator.pop(InviteGuestsNavEvent.Dismiss)
            }
        }
    }

    @Composable
    private fun TrackInviteGuestsSheetViewed() {
        LaunchedImpressionEffect(Unit) {
            EventTracker.runTracking {
                // Records where the sheet was opened from and the event id, using the screen's
                // values rather than the loaded details.
                analytics.avo.track("trackInviteGuestsSheetViewed", "eventLocation" to screen.from, "eventUid" to screen.eventId)
            }
        }
    }

    private fun trackInviteGuests(event: InviteGuestsEvent.ShareEvent) {
        eventDetails.value?.let { eventDetails ->
            EventTracker.runTracking {
                // The location is always INVITE_GUESTS here, whereas the sheet-viewed event uses
                // screen.from.
                analytics.avo.track(
                    "trackInviteGuestsAction",
                    "eventLocation" to EventLocation.INVITE_GUESTS,
                    "eventUid" to eventDetails.id,
                    "action" to event::class.simpleName,
                )
            }
        }
    }

    /** Copies the invite's link, or hands its title and link to the app the option names. */
    private fun share(event: InviteGuestsEvent.ShareEvent) {
        when (event) {
            is InviteGuestsEvent.ShareEvent.CopyLink -> {
                launcher.copyToClipboard(event.url, event.url)
                // The copy option now shows as copied.
                isInviteMode.value = true
            }
            // LinkCopied starts no share, though trackInviteGuests has already recorded it.
            InviteGuestsEvent.ShareEvent.LinkCopied -> Unit
            is InviteGuestsEvent.ShareEvent.Email ->
                sharedStore.startActivity(ShareIntent.Generic(subject = event.title, body = event.url))
            is InviteGuestsEvent.ShareEvent.ShareTo ->
                sharedStore.startActivity(InviteShare(event.title, event.url, null))
            is InviteGuestsEvent.ShareEvent.Messages ->
                sharedStore.startActivity(InviteShare(event.title, event.url, Intent.ACTION_SENDTO))
            is InviteGuestsEvent.ShareEvent.WhatsApp ->
                sharedStore.startActivity(InviteShare(event.title, event.url, "com.whatsapp"))
        }
    }

    /** The invite's text sent on: by text message (ACTION_SENDTO), to one app (its package) or through the chooser (null). */
    private data class InviteShare(val title: String, val url: String, val target: String?) : DeeplinkNavigator.NavigationDestination {
        /**
         * Every branch sends title and url joined by one space; for example, title Party and url U
         * give "Party U".
         */
        override fun createIntent(context: Context): Intent = when (target) {
            // Opens an SMS composer with no recipient and the text in sms_body.
            Intent.ACTION_SENDTO -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", "$title $url")
            // With no target, the system chooser is shown, titled with the invite title.
            null -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$title $url"), title)
            else -> Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(target).putExtra(Intent.EXTRA_TEXT, "$title $url")
        }
    }

    /**
     * Lets its implementer supply every other dependency; InviteGuestsPresenterFactory passes only
     * the navigator and screen.
     */
    interface PresenterFactory {
        fun create(
            navigator: Navigator,
            screen: InviteGuestsScreen,
        ): InviteGuestsPresenter
    }
}
