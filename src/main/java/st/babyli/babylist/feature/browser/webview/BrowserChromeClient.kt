/*
 * Turns WebView callbacks for JavaScript alerts, loading progress and page titles into ChromeEvent
 * values exposed through events. Each callback launches a coroutine in the given scope that sends
 * into one shared channel, so the callback never waits for a collector.
 */
package st.babyli.babylist.feature.browser.webview

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BrowserChromeClient(
    private val scope: CoroutineScope,
) : WebChromeClient() {
    /**
     * With no capacity given, send suspends until a collector takes the event, which is why every
     * send runs in a launched coroutine.
     */
    private val channel = Channel<ChromeEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect.
     */
    val events: Flow<ChromeEvent> = channel.receiveAsFlow()

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        scope.launch {
            channel.send(ChromeEvent.JsAlert(message ?: "", view?.title))
        }
        // The alert is confirmed at once, before any collector sees it; returning true keeps the
        // WebView from showing its own dialog.
        result?.confirm()
        return true
    }

    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        super.onProgressChanged(view, newProgress)
        scope.launch {
            // Progress arrives as 0 to 100 and becomes a fraction, e.g. 45 becomes 0.45.
            channel.send(ChromeEvent.ProgressChanged((newProgress).toFloat() / 100))
        }
    }

    override fun onReceivedTitle(
        view: WebView?,
        title: String?,
    ) {
        if (title != null) {
            scope.launch {
                channel.send(ChromeEvent.ReceivedTitle(title = title))
            }
        }
        super.onReceivedTitle(view, title)
    }

    sealed interface ChromeEvent {
        data class JsAlert(
            val messageJson: String,
            val pageTitle: String?,
        ) : ChromeEvent

        data class ProgressChanged(
            val progress: Float,
        ) : ChromeEvent

        data class ReceivedTitle(
            val title: String,
        ) : ChromeEvent
    }
}
