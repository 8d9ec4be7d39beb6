/*
 * Presents the host's preview of a hosted event invite. It fetches the event once per event id and
 * keeps the loaded details, title font, loading flag and dropdown-expanded flag in Compose state,
 * mapping them into the screen State on each composition. RSVP totals are folded into RsvpCounts,
 * whose visible counts and total depend on the GuestListInvites flag; these feed both the State
 * and the preview-viewed impression. User events pass through onEvent to navigation, tracking and
 * deep links. The dropdown's item opens a delete confirmation overlay through collectionPicker,
 * and returning from the create/edit screen reloads the details.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen
import st.babyli.babylist.feature.menu.child.shower.collection.DeleteEventConfirmationOverlay
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import unnamed.InviteGuestsNavigator
import unnamed.InviteGuestsTracking
import unnamed.ManageRsvpsTracking
import unnamed.ViewAsGuestTracking
import st.babyli.babylist.model.hostedevents.Font
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.utility.EventTracker
import unnamed.SnackbarIcon
import unnamed.AnalyticsEvents
import unnamed.ResultChannel as AnsweringNavigator
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import androidx.compose.ui.text.font.FontFamily as CanvasFont
import unnamed.DeeplinkNavigator as Dialogs
import unnamed.DropdownMenuState
import unnamed.ErrorReporter
import unnamed.HostedEventDeleted
import unnamed.HostedEventRepository as HostedEventRepo
import unnamed.InvitePreviewViewed
import unnamed.FontFamilyLoader as InviteReviewSettings
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import unnamed.DialogHost as OverlayRunner
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver as Resources
import unnamed.HostedEventRepository as Session
import unnamed.SimpleState as Snackbars
import unnamed.StyledTextBuilder
import kotlinx.collections.immutable.persistentListOf as immutableListOf
import unnamed.orZero

/**
 * The caller supplies screen and navigator through the assisted factory, and dependency injection
 * supplies the rest; hostedEventRepo does both the fetch and the delete.
 */
class HostInviteReviewPresenter @AssistedInject constructor(
    @Assisted internal val screen: HostInviteReviewScreen,
    @Assisted internal val navigator: Navigator,
    private val session: Session,
    private val errorReporter: ErrorReporter,
    private val resources: Resources,
    private val settings: InviteReviewSettings,
    private val featureFlags: FeatureFlagsRepo,
    private val dialogs: Dialogs,
    private val createEditLauncher: AnsweringNavigator<CreateEditHostedEventScreen.Output>,
    private val snackbars: Snackbars,
    private val analytics: EventTracker,
    private val hostedEventRepo: HostedEventRepo,
    internal val collectionPicker: OverlayRunner,
) : Presenter<HostInviteReviewScreen.State> {
    /**
     * Lets the injection graph build the presenter while the caller passes only the per-screen
     * navigator and screen.
     */
    @AssistedFactory
    fun interface HostInviteReviewPresenterFactory {
        fun create(
            navigator: Navigator,
            screen: HostInviteReviewScreen,
        ): HostInviteReviewPresenter
    }

    companion object {
        /**
         * This is the single dropdown entry, and OnClickItem does not check which item was
         * clicked, so selecting it runs submitInviteReviewAction.
         */
        private val THEME_OVERRIDE = DropdownMenuState.Item(R.string.theme_override, null)
    }

    /**
     * Stays null until a fetch succeeds, and every reader goes through getDetails, so until then
     * all derived State fields are null, defaulted counts or the 1f font scale.
     */
    private val details = mutableStateOf<HostedEventDetails?>(null)
    /**
     * The loaded title font family; fontScale treats its presence as the condition for applying
     * the event's font multipliers.
     */
    private val titleFont = mutableStateOf<CanvasFont?>(null)
    /**
     * Starts true and is set false once the first fetch finishes, whether it succeeded or failed;
     * a reload after editing never sets it back to true.
     */
    private val isLoading = mutableStateOf(true)
    /**
     * Holds the dropdown's expanded flag: OpenMenu sets it, while CloseMenu and any item click
     * clear it.
     */
    private val showBackground = mutableStateOf(false)

    @Composable
    override fun present(): HostInviteReviewScreen.State {
        val eventId = screen.eventId
        // Keyed on eventId, so the fetch runs on entry and again only if the screen's event id
        // changes; the effect's own scope is handed down so a failure snackbar is launched inside
        // it.
        LaunchedEffect(
            key1 = eventId,
        ) {
            loadDetails(this)
        }

        val details = getDetails()
        // Each count reads one field of rsvpTotals through orZero, so a missing details object or
        // missing totals still gives an Int to every consumer.
        val yesCount = details?.rsvpTotals?.yes.orZero()
        val maybeCount = details?.rsvpTotals?.maybe.orZero()
        val noCount = details?.rsvpTotals?.no.orZero()
        val invitedCount = details?.rsvpTotals?.noResponse.orZero()
        val unsentCount = details?.rsvpTotals?.invitationNotSent.orZero()
        // The flag is read on every composition and passed into RsvpCounts, which counts invited
        // and unsent guests toward the total only while it is on.
        val guestListInvitesEnabled = featureFlags.isFeatureEnabled(FeatureFlag.GuestListInvites)
        // For example, with yes 3, maybe 1, no 2, invited 4 and unsent 5, the total is 15 with the
        // flag on and 6 with it off.
        val rsvpCounts = RsvpCounts(
            yes = yesCount,
            maybe = maybeCount,
            no = noCount,
            invited = invitedCount,
            unsent = unsentCount,
            guestListInvitesEnabled = guestListInvitesEnabled,
        )
        // Called on every composition, but it emits nothing until details are non-null.
        TrackInvitePreviewViewedImpression(rsvpCounts)
        // Remembered across compositions so the event sinks and the create/edit result handler
        // launch work in the same composition-bound scope.
        val scope = rememberCoroutineScope()
        // Registers the create/edit result handler; any Output from that screen triggers a fresh
        // loadDetails.
        CreateEditAnsweringNavigator(scope)
        // Called on each composition, ahead of any dispatchDialogEvent from
        // submitInviteReviewAction.
        collectionPicker.init()

        // Event times are omitted for all-day events
        val formattedEventTime = if (details?.isAllDay != true) {
            details?.dateTimeRange?.formattedTimeRange(resources)
        } else {
            null
        }

        // The screen's State under its own names; its events are handled as the compiled
        // handler (InviteReviewAction) handles them.
        return HostInviteReviewScreen.State(
            isLoading = isLoading.value,
            title = details?.title,
            date = details?.dateTimeRange?.formattedDate(resources),
            timeRange = formattedEventTime,
            locationName = details?.location?.formattedTitle(),
            locationAddress = details?.location?.formattedSubtitle(),
            registryTitle = details?.registry?.title,
            description = details?.description,
            titleFontFamily = titleFont.value,
            titleFontSizeMultiplier = fontScale { it.sizeMultiplier },
            titleFontLineHeightMultiplier = fontScale { it.lineHeightMultiplier },
            titleFontTrackingMultiplier = fontScale { it.trackingMultiplier },
            theme = details?.theme,
            designBackgroundImageUrl = details?.design?.backgroundImageUrlMobile,
            rsvpTotalCount = rsvpCounts.total,
            rsvpYesCount = yesCount,
            rsvpNoCount = noCount,
            rsvpMaybeCount = maybeCount,
            rsvpInvitedCount = invitedCount,
            unsentInvitesCount = unsentCount,
            guestListInvitesEnabled = guestListInvitesEnabled,
            dropdownMenuState = DropdownMenuState(
                expanded = showBackground.value,
                items = immutableListOf(THEME_OVERRIDE),
                eventSink = { event ->
                    when (event) {
                        is DropdownMenuState.DropdownMenuEvent.OnClickItem -> {
                            // The menu is collapsed before the overlay is requested, so the
                            // dropdown is not left open behind the confirmation.
                            showBackground.value = false
                            // The action is launched rather than called because it suspends while
                            // awaiting the overlay's result.
                            scope.launch { submitInviteReviewAction() }
                        }
                        is DropdownMenuState.DropdownMenuEvent.OpenMenu -> showBackground.value = true
                        DropdownMenuState.DropdownMenuEvent.CloseMenu -> showBackground.value = false
                    }
                },
            ),
            eventSink = { event -> onEvent(event, scope) },
        )
    }

    /**
     * Maps each screen event to navigation or tracking, using the scope only for the suspending
     * invite-guests path; any event not listed is ignored.
     */
    private fun onEvent(event: HostInviteReviewScreen.HostInviteReviewEvent, scope: CoroutineScope) {
        when (event) {
            // Back goes to the collection beneath; with none, the collection replaces the stack.
            HostInviteReviewScreen.HostInviteReviewEvent.BackClicked ->
                if (navigator.peekBackStack().any { it is ShowerCollectionScreen }) {
                    navigator.pop()
                } else {
                    navigator.resetRoot(ShowerCollectionScreen(AnalyticsEvents.EventLocation.INVITE_PREVIEW))
                }
            // Goes through createEditLauncher rather than navigator, so the screen's Output comes
            // back to CreateEditAnsweringNavigator and causes a reload.
            HostInviteReviewScreen.HostInviteReviewEvent.EditClicked ->
                createEditLauncher.goTo(CreateEditHostedEventScreen(screen.eventId, AnalyticsEvents.EventLocation.INVITE_PREVIEW))
            // Nothing happens until details are loaded; the page opens only with a url.
            HostInviteReviewScreen.HostInviteReviewEvent.ViewAsGuestClicked -> getDetails()?.let { details ->
                EventTracker.runTracking(ViewAsGuestTracking(analytics, details.id))
                details.url?.let { url -> dialogs.navigate(url, AnalyticsEvents.EventLocation.INVITE_PREVIEW) }
            }
            // GuestListInvites picks the invite guests sheet; without it the share screen opens.
            HostInviteReviewScreen.HostInviteReviewEvent.InviteGuestsClicked -> {
                // Tracking needs loaded details, but the navigation below runs whether or not they
                // have loaded.
                getDetails()?.let { details -> EventTracker.runTracking(InviteGuestsTracking(analytics, details.id)) }
                if (featureFlags.isFeatureEnabled(FeatureFlag.GuestListInvites)) {
                    // Runs in a coroutine, and the navigator is given this presenter itself.
                    scope.launch { InviteGuestsNavigator(this@HostInviteReviewPresenter)() }
                } else {
                    navigator.goTo(ShareEventScreen(screen.eventId, AnalyticsEvents.EventLocation.INVITE_PREVIEW))
                }
            }
            HostInviteReviewScreen.HostInviteReviewEvent.ReviewInvitesClicked ->
                navigator.goTo(ReviewGuestInviteScreen(screen.eventId, AnalyticsEvents.EventLocation.INVITE_PREVIEW))
            is HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked -> {
                // As with invites, tracking requires details while navigation does not; an
                // unloaded event passes maxPartySize through orZero.
                getDetails()?.let { details -> EventTracker.runTracking(ManageRsvpsTracking(analytics, event.cta, details.id)) }
                navigator.goTo(ManageGuestsScreen(screen.eventId, getDetails()?.maxPartySize.orZero()))
            }
            else -> Unit
        }
    }

    /**
     * Serves both the first load and the reload after editing. A failure leaves the current
     * details and font untouched, so a failed reload keeps the earlier data on screen and shows
     * only the error snackbar.
     */
    private suspend fun loadDetails(scope: CoroutineScope) {
        hostedEventRepo
            .fetchEvent(screen.eventId)
            .onSuccess { loaded ->
                // The title font loads first; it stays null when the event has no title font.
                titleFont.value = loaded.titleFont?.let { settings.load(it) }
                // Details are set after the font, so a State built from the new details already
                // carries this load's font.
                details.value = loaded
            }.onFailure {
                sendErrorMessageAction(scope)
            }
        // Reached after either branch, so the loading indicator clears even on failure.
        isLoading.value = false
    }

    /**
     * Launched in the given scope so loadDetails can go on to clear isLoading without waiting on
     * the snackbar call.
     */
    private fun sendErrorMessageAction(scope: CoroutineScope) {
        scope.launch {
            val errorMessage = resources.getString(R.string.event_details_error_text)
            snackbars.snackbarHostState.showSnackbar(
                BlSnackbarVisuals(
                    annotatedMessage = StyledTextBuilder.buildStyledText(errorMessage, null, null),
                    icon = SnackbarIcon.Error,
                ),
            )
        }
    }

    @Composable
    private fun TrackInvitePreviewViewedImpression(rsvpCounts: RsvpCounts) {
        val details = getDetails()
        if (details != null) {
            // Keyed on Unit, so later changes to the counts do not send another impression; the
            // values sent are those from the composition where details first became non-null.
            LaunchedImpressionEffect(
                Unit,
            ) {
                EventTracker.runTracking(
                    InvitePreviewViewed(
                        analytics,
                        details.id,
                        rsvpCounts.total,
                        rsvpCounts.yes,
                        rsvpCounts.maybe,
                        rsvpCounts.no,
                        rsvpCounts.visibleUnsent,
                        rsvpCounts.visibleInvited,
                    ),
                )
            }
        }
    }

    @Composable
    private fun CreateEditAnsweringNavigator(scope: CoroutineScope) {
        // The Output value itself is ignored, since any result from create/edit simply refetches
        // the event into the existing state.
        createEditLauncher.rememberAnsweringNavigator(
            navigator,
            CreateEditHostedEventScreen.Output::class,
            { _ ->
                scope.launch { loadDetails(scope) }
            },
        )
    }

    /**
     * Returns at once if details have not loaded. Only a Confirm result from the overlay deletes;
     * any other result leaves the screen unchanged.
     */
    private suspend fun submitInviteReviewAction() {
        val details = getDetails() ?: return

        val overlayResult =
            collectionPicker.dispatchDialogEvent(
                DeleteEventConfirmationOverlay(details.title),
            )
        when (overlayResult) {
            DeleteEventConfirmationOverlay.OverlayResult.Confirm -> {
                hostedEventRepo
                    .deleteHostedEvent(details.id)
                    .onSuccess {
                        // EventTracker
                        val eventType = details.eventType ?: ApiHostedEventType.BABY_SHOWER
                        EventTracker.runTracking(
                            HostedEventDeleted(
                                analytics,
                                eventType,
                                AnalyticsEvents.EventLocation.INVITE_PREVIEW,
                                details.id,
                            ),
                        )
                        // The screen pops with a Deleted result that the previous screen can
                        // receive, and tracking happens before the pop.
                        navigator.pop(HostInviteReviewScreen.DeleteState.Deleted.DELETED)
                    }.onFailure { throwable ->
                        errorReporter.showThrowable(throwable)
                    }
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun getDetails(): HostedEventDetails? = details.value

    /**
     * Returns the chosen multiplier only when details have a titleFont and a font family was
     * actually loaded; otherwise it returns 1f. For example, sizeMultiplier 1.25 gives 1.25f, but
     * if the font load yielded null it gives 1f.
     */
    private fun fontScale(select: (Font) -> Double) = getDetails()?.titleFont?.takeIf { titleFont.value != null }?.let(select)?.toFloat() ?: 1f

    private data class RsvpCounts(
        val yes: Int,
        val maybe: Int,
        val no: Int,
        val invited: Int,
        val unsent: Int,
        val guestListInvitesEnabled: Boolean,
    ) {
        /**
         * While GuestListInvites is off, unsent and invited guests are zeroed here, which keeps
         * them out of total and out of the impression's counts.
         */
        val visibleUnsent: Int = if (guestListInvitesEnabled) unsent else 0
        val visibleInvited: Int = if (guestListInvitesEnabled) invited else 0
        val total: Int = yes + maybe + no + visibleUnsent + visibleInvited
    }
}
