package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The video a YouTubeVideoPlayer shows, by its YouTube id. */
class YouTubeVideoState(val videoId: String)

/**
 * Plays a YouTube video in a web view through YouTube's embed page; controlsVisible shows or
 * hides the player's own controls.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun YouTubeVideoPlayer(
    state: YouTubeVideoState,
    controlsVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val url = "https://www.youtube.com/embed/${state.videoId}?controls=${if (controlsVisible) 1 else 0}"
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                tag = url
                loadUrl(url)
            }
        },
        modifier = modifier,
        update = { webView ->
            if (webView.tag != url) {
                webView.tag = url
                webView.loadUrl(url)
            }
        },
    )
}
