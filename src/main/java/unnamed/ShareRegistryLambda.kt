/*
 * Suspending share action for a registry. When the presenter has QR enabled, it saves an image
 * made from the share URL. It then launches a share with that image URI and a text built from the
 * title and the gift-giver URL, and records the action through the tracker.
 */
package unnamed

import android.net.Uri
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.model.registry.Registry

class ShareRegistryLambda(
    val presenter: ShareRegistryPresenter,
    val registry: Registry
) : suspend (ContextProvider) -> Unit {
    override suspend fun invoke(scope: ContextProvider) {
        val screen: ShareRegistryScreen = presenter.screen
        val shareOptions = ShareRegistryPresenter.shareOptions
        val uri: Uri? = if (presenter.isQrEnabled()) {
            presenter.bitmapSaver.saveImage(presenter.shareUrl())
        } else null
        val shareContent = ShareContent(
            uri,
            "${registry.title} -\n${registry.giftGiverUrl ?: ""}"
        )
        presenter.shareLauncher.launch(shareContent, null)
        val qrEnabled = presenter.isQrEnabled()
        val tracker = presenter.tracker
        // A share with QR enabled is logged as a CTA click and any other as a tap; both are tagged
        // MessagesAction.
        if (qrEnabled) {
            tracker.trackCtaClick(screen.location, ShareOption.MessagesAction)
        } else {
            tracker.trackTap(screen.location, ShareOption.MessagesAction)
        }
    }
}
