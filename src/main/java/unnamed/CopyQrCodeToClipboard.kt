/*
 * Copies the share presenter's QR code image to the clipboard. The presenter's bitmap saver writes
 * the image under the presenter's file name. The returned URI is placed on the clipboard as a URI
 * clip, resolved through the clipboard helper's context. Nothing is copied when saving returns
 * null or the clipboard service can't be obtained.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter

class CopyQrCodeToClipboard(
    private val presenter: ShareRegistryPresenter
) {
    /**
     * Must be called from a coroutine, since saving the image suspends.
     */
    suspend fun copyToClipboard() {
        presenter.bitmapSaver.saveImage(presenter.fileName())?.let { uri ->
            val clipboardManager =
                presenter.clipboardHelper.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // The safe cast above gives null rather than throwing if the service is missing, so
            // this block is skipped.
            clipboardManager?.run {
                setPrimaryClip(
                    ClipData.newUri(
                        presenter.clipboardHelper.context.contentResolver,
                        "Cradlewish QR code",
                        uri
                    )
                )

                // Only show a toast for Android 12L and lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Toast.makeText(
                        presenter.clipboardHelper.context,
                        presenter.clipboardHelper.context.getString(R.string.android_12L_and_lower_copied_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
