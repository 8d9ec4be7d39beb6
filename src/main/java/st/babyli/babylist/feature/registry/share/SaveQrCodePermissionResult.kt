package st.babyli.babylist.feature.registry.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The storage permission's answer for saving the QR code (the presenter's permission launcher,
 * written from it): granted saves the QR code; refused does nothing.
 */
class SaveQrCodePermissionResult(
    val scope: CoroutineScope,
    val presenter: ShareRegistryPresenter,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) scope.launch { presenter.saveQrCode() }
    }
}
