/*
 * Loads one hosted event by the screen's id and turns it into the share screen state: title, URL
 * without its scheme, social image and a list of share buttons. Three observable fields on the
 * presenter hold the fetched details, the loading flag and whether the link has been copied.
 * present() reads them on each recomposition, so writes from the fetch or from the event sink
 * rebuild the state. The event sink pops the navigator on back; on copy it records a tracking
 * call, puts the URL on the clipboard and switches the option list.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen.ShareOption
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.ClipboardHelper
import unnamed.HostedEventRepository
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ShareButtonType
import unnamed.DeeplinkNavigator

/**
 * Screen and navigator come from the assisted factory per screen instance; the repository,
 * clipboard helper, error reporter and tracker are injected.
 */
@Deprecated("")
class ShareEventPresenter @AssistedInject constructor(
    @Assisted internal val screen: ShareEventScreen,
    @Assisted private val navigator: Navigator,
    private val repository: HostedEventRepository,
    private val shareHandler: DeeplinkNavigator?,
    private val linkCopier: ClipboardHelper,
    internal val dispatcher: EventTracker,
    private val errorReporter: ErrorReporter,
    private val tracker: EventTracker,
) : Presenter<ShareEventScreen.State> {
    /**
     * These states live on the presenter rather than being remembered in composition, so they last
     * as long as this presenter instance; null means not loaded yet or the fetch failed.
     */
    private val detailsState = mutableStateOf<HostedEventDetails?>(null)
    /**
     * Starts true so the first State shows loading before the fetch finishes; it turns false on
     * success and failure alike.
     */
    private val loadingState = mutableStateOf(true)
    /**
     * Becomes true only after a copy-link click and is never reset here.
     */
    private val showAllOptions = mutableStateOf(false)

    @Composable
    override fun present(): ShareEventScreen.State {
        val repositoryScope = rememberCoroutineScope()
        // Keyed on the event id, so the fetch runs once per id and is cancelled if present()
        // leaves composition.
        LaunchedEffect(screen.eventId) {
            val eventState = repository.fetchEvent(screen.eventId)
            if (eventState.isSuccess) {
                // Both writes are applied together, so a reader never sees loaded details while
                // loading is still true.
                Snapshot.withMutableSnapshot {
                    detailsState.value = eventState.getOrNull()
                    loadingState.value = false
                }
            } else {
                // On failure the details stay null, so the screen ends with an empty title and URL
                // and loading off.
                errorReporter.showThrowable(eventState.exceptionOrNull()!!)
                loadingState.value = false
            }
        }

        // Keyed on the details value, so the action runs again when the details change, and only
        // once details are non-null.
        LaunchedImpressionEffect(detailsState.value) {
            detailsState.value?.let {
                ShareEventSuspendAction(this@ShareEventPresenter)()
            }
        }

        // Both fall back to empty strings while loading or after a failed fetch, so each option
        // still carries a title and URL.
        val shareTitle = detailsState.value?.title.orEmpty()
        val shareUrl = detailsState.value?.url.orEmpty()
        // Once the link was copied, the copy button is replaced by the "link copied" option
        val shareOptions = if (showAllOptions.value) {
            // Five options, with the copied entry first in the place of CopyLink and the same four
            // share targets following.
            listOf(
                ShareEventScreen.linkCopiedOption,
                ShareOption(
                    shareButtonType = ShareButtonType.ShareTo,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.ShareTo(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.Messages,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.Messages(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.Email,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.Email(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.WhatsApp,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.WhatsApp(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
            )
        } else {
            // Five options with CopyLink first; its event carries only the URL, while the others
            // carry title and URL.
            listOf(
                ShareOption(
                    shareButtonType = ShareButtonType.CopyLink,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.CopyLink(url = shareUrl),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.ShareTo,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.ShareTo(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.Messages,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.Messages(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.Email,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.Email(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
                ShareOption(
                    shareButtonType = ShareButtonType.WhatsApp,
                    onClickEvent = ShareEventScreen.ShareScreenEvent.ShareClickEvent.WhatsApp(
                        title = shareTitle,
                        url = shareUrl,
                    ),
                ),
            )
        }

        return ShareEventScreen.State(
            isLoading = loadingState.value,
            eventTitle = shareTitle,
            displayUrl = shareUrl.removePrefix("https://"),
            socialImageUrl = detailsState.value?.design?.socialImageUrl,
            shareOptions = shareOptions,
            eventSink = { shareScreenEvent ->
                when (shareScreenEvent) {
                    // The when covers every subtype of the sealed event interface, so adding a new
                    // event means adding a branch here.
                    ShareEventScreen.ShareScreenEvent.BackClicked -> {
                        // Back leaves the share screen.
                        navigator.pop()
                    }
                    is ShareEventScreen.ShareScreenEvent.ShareClickEvent.CopyLink -> {
                        // Tracking runs before the copy and is skipped when no details are loaded.
                        recordShare(ShareButtonType.CopyLink)
                        // The clipboard gets the URL from the clicked event, which is the one
                        // captured when the options were built.
                        linkCopier.copyToClipboard(shareScreenEvent.url, "Event invite link")
                        // The copy button now shows as copied, next to every other option.
                        showAllOptions.value = true
                    }
                    is ShareEventScreen.ShareScreenEvent.ShareClickEvent.Email -> {}
                    is ShareEventScreen.ShareScreenEvent.ShareClickEvent.Messages -> {}
                    is ShareEventScreen.ShareScreenEvent.ShareClickEvent.ShareTo -> {}
                    is ShareEventScreen.ShareScreenEvent.ShareClickEvent.WhatsApp -> {}
                    // Clicking the copied option does nothing, and the list keeps showing it.
                    ShareEventScreen.ShareScreenEvent.ShareClickEvent.LinkCopied -> {}
                }
            },
        )
    }

    /**
     * Sends a "trackShare" event whose value is the button type's name, with the share-event
     * location and the event id as label; with null details nothing is sent.
     */
    fun recordShare(record: ShareButtonType) {
        detailsState.value?.let {
            EventTracker.runTracking {
                tracker.avo.track("trackShare", "value" to record.name, "eventLocation" to EventLocation.SHARE_EVENT, "label" to it.id)
            }
        }
    }

    /**
     * Dagger generates the implementation; callers supply only the navigator and screen, in that
     * order.
     */
    @AssistedFactory
    interface ShareEventPresenterFactory {
        fun create(navigator: Navigator, screen: ShareEventScreen): ShareEventPresenter
    }
}
