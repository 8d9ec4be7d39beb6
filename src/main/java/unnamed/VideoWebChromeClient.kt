/*
 * A WebChromeClient for the YouTube player view that passes the custom views WebView shows and
 * hides, such as full-screen video, on to the host's player options.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient

internal class VideoWebChromeClient(private val host: YouTubePlayerView) : WebChromeClient() {

    // Falls back to an empty 1x1 bitmap when no default poster is available.
    override fun getDefaultVideoPoster(): Bitmap =
        super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // The lambda calls onCustomViewHidden, so the player options can tell WebView when they
        // dismiss the view themselves.
        host.playerOptions.showCustomView(view) { callback.onCustomViewHidden() }
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        host.playerOptions.hideCustomView()
    }
}
