package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.share.SetPublicPrivacyAction
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen.Event

/**
 * The share screen's event sink, written from its callers (ShareRegistryPresenter.present and the
 * screen's Ui): back closes the screen; a tab is selected; the registry's gift-giver link is copied
 * or handed to the share sheet; make public sets the registry's privacy to public
 * (SetPublicPrivacyAction), loading until the request ends. The permission launcher is the QR code
 * tab's (its options are QrCodeOptionSelected).
 */
class ShareRegistryEventHandler(
    val presenter: ShareRegistryPresenter,
    val scope: CoroutineScope,
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        when (event) {
            Event.Dismiss -> presenter.navigator.pop()
            is Event.TabSelected -> presenter.update { copy(selectedTab = event.index) }
            Event.CopyLink -> presenter.registryRepository.getRegistry2()?.giftGiverUrl?.let { presenter.shareManager.copyLink(it) }
            Event.ShareLink -> presenter.registryRepository.getRegistry2()?.giftGiverUrl?.let { presenter.shareManager.shareText(it) }
            Event.MakePublic -> {
                presenter.update { copy(isLoading = true) }
                scope.launch { SetPublicPrivacyAction(presenter)() }
            }
        }
    }
}
