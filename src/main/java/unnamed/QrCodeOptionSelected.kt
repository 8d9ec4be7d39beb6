package unnamed

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter

/**
 * A choice in the share screen's QR code menu, written from its caller (the QR code tab's
 * dropdown): the first option saves the QR code to the photos (asking for the storage permission
 * first where the system needs it: below API 29), the second copies the QR code's link.
 */
class QrCodeOptionSelected(
    val presenter: ShareRegistryPresenter,
    val scope: CoroutineScope,
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : (DropdownState.Item) -> Unit {
    override fun invoke(item: DropdownState.Item) {
        when (ShareRegistryPresenter.qrCodeOptions.indexOf(item)) {
            0 -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                scope.launch { presenter.saveQrCode() }
            }
            1 -> presenter.currentQrUrl()?.let { presenter.shareManager.copyLink(it) }
        }
    }
}
