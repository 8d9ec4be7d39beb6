/*
 * Presents the state for the share-reservation sheet and carries out the share actions chosen in
 * it. present() builds a fresh State on each composition from the screen, the active registry's
 * title and optionsState. The callback it returns sends each ShareAction to the matching
 * ShareLauncher call, then reports the choice to both EventTracker instances. Copying the link
 * swaps optionsState to alternateOptions and starts markAsPurchasedDelayedReset in the
 * composition's coroutine scope. The text used by the share, message and email actions is built
 * once, when the presenter is constructed.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

import st.babyli.babylist.utility.EventTracker

import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ShareLauncher
import unnamed.ShareOptionType
import unnamed.StringResolver
import st.babyli.babylist.R

class ShareReservationOverlayPresenter(
    private val screen: ShareReservationOverlayScreen,
    private val registryRepository: ActiveRegistryRepository,
    private val hermes: ShareLauncher,
    private val analytics: EventTracker,
    private val utilities: EventTracker,
    s: StringResolver,
) : Presenter<ShareReservationOverlayScreen.State> {
    private val shareUrl: String = screen.shareUrl

    /**
     * Built once at construction, so a registry title that changes later is not picked up here,
     * unlike registryTitle in present(); a missing registry or title becomes an empty string.
     */
    private val shareSubtitle: String = s.getString(
        R.string.share_reservation_overlay_presenter,
        screen.ownerName,
        registryRepository.getRegistry2()?.title.orEmpty(),
        shareUrl,
    )

    /**
     * Compose state: assigning a new list makes present() recompose and return State with the new
     * options; it starts as defaultOptions.
     */
    internal val optionsState = mutableStateOf(defaultOptions)

    interface Factory {
        fun create(screen: ShareReservationOverlayScreen): ShareReservationOverlayPresenter
    }

    @Composable
    override fun present(): ShareReservationOverlayScreen.State {
        val scope = rememberCoroutineScope()

        val username: String = shareUrl.removePrefix("https://")
        val productTitle: String = screen.itemName
        val ownerName: String = screen.ownerName
        val registryTitle: String = registryRepository.getRegistry2()?.title ?: ""
        val options: List<ShareReservationOverlayScreen.ShareOption> = optionsState.value
        val isPrivate: Boolean = screen.isPrivate

        // Created anew on each composition and captures this composition's scope.
        val onShareOptionSel: (ShareReservationOverlayScreen.ShareAction) -> Unit = { opt ->
            when (opt) {
                ShareReservationOverlayScreen.ShareAction.CopyLink -> {
                    hermes.copyLink(shareUrl)
                    // The first button shows its copied look for five seconds; tapping it again
                    // copies again, since its action is still CopyLink.
                    optionsState.value = alternateOptions
                    // Runs in the rememberCoroutineScope scope, so it is cancelled if the
                    // presenter leaves composition before it finishes.
                    scope.launch { markAsPurchasedDelayedReset() }
                }
                ShareReservationOverlayScreen.ShareAction.ShareTo -> {
                    hermes.shareText(shareSubtitle)
                }
                ShareReservationOverlayScreen.ShareAction.Messages -> {
                    hermes.sendTextMessage(shareSubtitle)
                }
                ShareReservationOverlayScreen.ShareAction.Email -> {
                    hermes.sendEmail(shareSubtitle)
                }
            }
            analytics.trackShareOptionSelected(opt)
            scope.launch { utilities.logReservationShared() }
        }

        // State carries the shortened display form of the URL, while the actions above use the
        // full shareUrl.
        return ShareReservationOverlayScreen.State(
            shareUrl                        = username,
            itemName                        = productTitle,
            ownerName                       = ownerName,
            registryName                    = registryTitle,
            isPrivate                       = isPrivate,
            shareOptions                    = options,
            onShareOptionSelectedCallback   = onShareOptionSel,
        )
    }

    companion object {
        private val copyLinkOption =
            ShareReservationOverlayScreen.ShareOption(ShareOptionType.CopyLink, ShareReservationOverlayScreen.ShareAction.CopyLink)
        private val copiedLinkOption =
            ShareReservationOverlayScreen.ShareOption(ShareOptionType.LinkCopied, ShareReservationOverlayScreen.ShareAction.CopyLink)
        private val shareSheetOption =
            ShareReservationOverlayScreen.ShareOption(ShareOptionType.ShareTo, ShareReservationOverlayScreen.ShareAction.ShareTo)
        private val messagesOption =
            ShareReservationOverlayScreen.ShareOption(ShareOptionType.Messages, ShareReservationOverlayScreen.ShareAction.Messages)
        private val emailOption =
            ShareReservationOverlayScreen.ShareOption(ShareOptionType.Email, ShareReservationOverlayScreen.ShareAction.Email)

        /**
         * Fixed order of copy, share sheet, messages and email; both lists share the last three
         * options and differ only in the first.
         */
        val defaultOptions: List<ShareReservationOverlayScreen.ShareOption> =
            listOf(copyLinkOption, shareSheetOption, messagesOption, emailOption)

        // Same options, with the first one showing that the link was copied
        val alternateOptions: List<ShareReservationOverlayScreen.ShareOption> =
            listOf(copiedLinkOption, shareSheetOption, messagesOption, emailOption)
    }
}
