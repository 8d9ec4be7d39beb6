/*
 * Shares a registry by email and needs the user's first name and the registry's gift giver URL. If
 * either is missing it logs at info level and returns. Otherwise it launches a share intent with
 * the occasion and an optional QR image, then records an analytics event.
 */
package unnamed

import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter
import st.babyli.babylist.model.registry.RegistryType
import timber.log.Timber

internal suspend fun ShareRegistryPresenter.shareRegistryEmail() {
    val userName = runCatching {
        requireNotNull(userRepository.currentUser()?.firstName) {
            "Failed to send email, User first name is null"
        }
    }.onFailure {
        Timber.i(it)
    }.getOrNull() ?: return

    val url = runCatching {
        requireNotNull(registryRepository.registry()?.giftGiverUrl) {
            "Failed to send email, Registry url is null"
        }
    }.onFailure {
        Timber.i(it)
    }.getOrNull() ?: return

    // Falls back to Baby when there is no registry or no type; the registry is fetched again here.
    val occasion = registryRepository.registry()?.registryType ?: RegistryType.Baby

    // The QR image is saved only when a code exists; otherwise null is passed.
    val imageUri = if (hasQrCode()) bitmapSaver.saveImage(qrFileName()) else null

    shareLauncher.launch(
        shareIntent = ShareIntent.RegistryShare(userName, url, occasion, imageUri),
        null
    )

    // With a QR code the event is a CTA click, and without one it is a tap.
    if (hasQrCode()) {
        eventTracker.trackCtaClick(screen.analyticsScreen, ShareOption.EmailAction)
    } else {
        eventTracker.trackTap(screen.analyticsScreen, ShareOption.EmailAction)
    }
}
