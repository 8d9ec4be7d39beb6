/*
 * Saves the share content as an image. Only when saveImage returns a file does it send a
 * RegistryQrCodeShare event with the registry title, that file and shareTarget.location; otherwise
 * nothing is sent.
 */
package unnamed

import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter
import st.babyli.babylist.model.registry.Registry

suspend fun ShareRegistryPresenter.share(registry: Registry) {
    imageSaver.saveImage(shareContent())?.let { qrCodeImageFile ->
        eventSink.send(
            ShareSource.RegistryQrCodeShare(
                registryTitle = registry.title,
                qrCodeImageFile = qrCodeImageFile,
                link = shareTarget.location
            ),
            null
        )
    }
}
