/*
 * Wraps one WebView, configures it, restores its earlier page, and turns what happens in it into a
 * single stream of screen events. Callbacks from the chrome client, the web view client and the
 * page's JavaScript bridge are each mapped to a WebViewScreen event and pushed through dispatch
 * into the events channel. In the other direction, commands collected from the given flow drive
 * navigation, reload and script evaluation on the view. All three collections are launched in the
 * given scope during construction and stop when that scope is cancelled.
 */
package st.babyli.babylist.feature.browser.webview

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The caller's scope bounds every listener started in init, so cancelling it detaches the
 * controller from both clients and the command flow.
 */
class BrowserWebViewController(
    private val scope: CoroutineScope,
    val webView: WebView,
    savedInstanceState: Bundle?,
    arguments: Bundle?,
    commands: Flow<WebViewCommand>,
) {
    sealed interface WebViewCommand {
        data class Loading(val state: LoadState) : WebViewCommand
        data class Navigate(val url: String, val headers: Map<String, String>) : WebViewCommand
        data object BackNotHandledInWebView : WebViewCommand
        data object GoBack : WebViewCommand
        data object GoForward : WebViewCommand
        data class EvaluateJavascript(val script: String) : WebViewCommand
        data object Refresh : WebViewCommand
    }

    sealed interface LoadState {
        data object Initialized : LoadState
        /**
         * Open so that Started can be a Progress fixed at 0f, while Initialized and Finished carry
         * no progress value.
         */
        open class Progress(val progress: Float) : LoadState
        data object Started : Progress(0f)
        data class Finished(val url: String?) : LoadState
    }

    private inner class JavascriptBridge {
        @JavascriptInterface
        fun addRegItem(itemUrl: String) {
            // The tag applies only to the next log call.
            Timber.tag(BrowserWebViewController::class.java.simpleName)
            Timber.i("Add item via JS interface: $itemUrl")
            dispatch(WebViewScreen.Events.Event.JsInterfaceAddRegItem(itemUrl))
        }
    }

    /**
     * An unbuffered rendezvous channel: each send waits until a consumer receives, which is why
     * dispatch sends from its own coroutine.
     */
    val events = Channel<WebViewScreen.Events.Event>()

    init {
        val chromeClient = BrowserChromeClient(scope)
        val webclient = BrowserWebViewClient(scope)

        webView
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT,
                )
                // These settings are applied before the page is restored or loaded below. Saved
                // state takes priority, but if restoreState returns null or there is no saved
                // state, the URL stored by saveOriginalUrl under WEBVIEW_LAST_URL is loaded
                // instead. With neither, the view stays blank.
                settings.apply {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    // Appends a fixed token to the default user agent sent with each request.
                    userAgentString = "${userAgentString}BLWebBrowser/3.84.0"
                    mediaPlaybackRequiresUserGesture = false
                }
                (
                        savedInstanceState?.let(::restoreState)
                            ?: arguments?.getString("WEBVIEW_LAST_URL")?.let(::loadUrl)
                        )
                // Exposes the bridge to page scripts as window.Android; only its
                // @JavascriptInterface method addRegItem can be called from them.
                addJavascriptInterface(JavascriptBridge(), "Android")
                webViewClient = webclient
                webChromeClient = chromeClient
                // Lets pages in this view set and send third-party cookies.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            }
        chromeClient.events.onEach {
            when (it) {
                is BrowserChromeClient.ChromeEvent.JsAlert -> dispatch(
                    WebViewScreen.Events.Event.JsAlert(
                        messageJson = it.messageJson,
                        pageTitle = it.pageTitle,
                    )
                )

                is BrowserChromeClient.ChromeEvent.ProgressChanged -> dispatch(
                    WebViewScreen.Events.Event.PageProgressChanged(
                        progress = it.progress,
                    )
                )

                is BrowserChromeClient.ChromeEvent.ReceivedTitle -> dispatch(
                    WebViewScreen.Events.Event.ReceivedTitle(
                        title = it.title,
                    )
                )
            }
        }.launchIn(scope)
        webclient.eventFlow.onEach {
            when (it) {
                BrowserWebViewClient.BrowserEvent.PageStarted -> dispatch(
                    WebViewScreen.Events.Event.PageStarted,
                )

                is BrowserWebViewClient.BrowserEvent.PageFinished -> dispatch(
                    WebViewScreen.Events.Event.PageFinished(
                        url = it.url,
                    )
                )

                is BrowserWebViewClient.BrowserEvent.OverrideUrl -> dispatch(
                    WebViewScreen.Events.Event.OverrideUrl(
                        url = it.url,
                        headers = it.headers,
                    )
                )

                is BrowserWebViewClient.BrowserEvent.UpdateVisitedHistory -> dispatch(
                    WebViewScreen.Events.Event.UpdateVisitedHistory(
                        canGoBack = it.canGoBack,
                        canGoForward = it.canGoForward,
                        url = it.url,
                    )
                )
            }
        }.launchIn(scope)
        commands.onEach {
            when (it) {
                // No-op here, as is Loading below.
                WebViewCommand.BackNotHandledInWebView -> Unit
                WebViewCommand.GoBack -> webView.goBack()
                WebViewCommand.GoForward -> webView.goForward()
                WebViewCommand.Refresh -> webView.reload()
                is WebViewCommand.EvaluateJavascript -> webView.evaluateJavascript(it.script) {
                    Unit
                }

                is WebViewCommand.Loading -> Unit
                is WebViewCommand.Navigate -> webView.loadUrl(it.url, it.headers)
            }
        }.launchIn(scope)
    }

    /** The page's first address, kept so a web view built anew (no saved state) opens it again. */
    fun saveOriginalUrl(): Bundle = Bundle().apply { putString("WEBVIEW_LAST_URL", webView.originalUrl) }

    /**
     * Returns the launched Job. Each event gets its own coroutine, so callers never suspend, and
     * an event dispatched after the scope is cancelled is never sent.
     */
    private fun dispatch(action: WebViewScreen.Events.Event) = scope.launch {
        events.send(action)
    }
}
