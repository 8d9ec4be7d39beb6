/*
 * Preloads the QR code tab's image URL as a bitmap through Glide.
 */
package st.babyli.babylist.feature.registry.share

import android.content.Context

import com.bumptech.glide.Glide

// Warms Glide's cache with the QR code image.
class LoadQrCodeAction(
    val context: Context,
    val state: ShareRegistryScreen.State
) {
    operator fun invoke() {
        val requestBuilder = Glide.with(context).asBitmap()
        // Hard cast: index 1 must hold the QrCode tab, or this throws ClassCastException.
        val qrCode = state.tabs[1] as ShareRegistryScreen.ShareTab.QrCode
        requestBuilder.load(qrCode.url).preload()
    }
}
