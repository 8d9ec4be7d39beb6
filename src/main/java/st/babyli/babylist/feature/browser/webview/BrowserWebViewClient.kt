/*
 * Turns WebView navigation callbacks into BrowserEvent values and exposes them as eventFlow. Each
 * callback launches a coroutine in the given scope to do the send, so the callback returns at once
 * while the send waits for a collector.
 */
package st.babyli.babylist.feature.browser.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class BrowserWebViewClient(
  private val scope: CoroutineScope,
) : WebViewClient() {
  /**
   * Created with no capacity, so it is a rendezvous channel: each send suspends until a receiver
   * takes the event.
   */
  val eventChannel: Channel<BrowserEvent> = Channel()
  /**
   * With receiveAsFlow, each event reaches only one collector, even when several collect.
   */
  val eventFlow: Flow<BrowserEvent> = eventChannel.receiveAsFlow()

  sealed interface BrowserEvent {
    data class PageFinished(val url: String?) : BrowserEvent
    data class UpdateVisitedHistory(
      val canGoBack: Boolean,
      val canGoForward: Boolean,
      val url: String?,
    ) : BrowserEvent

    data object PageStarted : BrowserEvent

    data class OverrideUrl(val url: String, val headers: Map<String, String>) : BrowserEvent
  }

  override fun doUpdateVisitedHistory(
    view: WebView,
    url: String?,
    isReload: Boolean,
  ) {
    super.doUpdateVisitedHistory(view, url, isReload)
    // canGoBack, canGoForward and view.url are read when this coroutine runs, not when the
    // callback fires.
    scope.launch {
      eventChannel.send(
        BrowserEvent.UpdateVisitedHistory(
          canGoBack = view.canGoBack(),
          canGoForward = view.canGoForward(),
          url = view.url,
        ),
      )
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    scope.launch { eventChannel.send(BrowserEvent.PageFinished(url)) }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    scope.launch { eventChannel.send(BrowserEvent.PageStarted) }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    // A request with a URL is handed to the collector as OverrideUrl and returns true, so the
    // WebView does not load it. Only a null request or URL falls through to the default handling.
    request?.url?.let { url ->
      scope.launch {
        eventChannel.send(BrowserEvent.OverrideUrl(url.toString(), request.requestHeaders ?: emptyMap()))
      }
      return true
    }
    return super.shouldOverrideUrlLoading(view, request)
  }
}
