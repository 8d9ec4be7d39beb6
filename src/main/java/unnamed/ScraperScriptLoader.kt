/*
 * Looks up the web view's current URL, loads the scraper script for it, and sends that script to
 * the web view to be evaluated as JavaScript. When the URL is missing, the problem is logged and
 * reported through settings, and no loading state is shown. Otherwise fullscreen loading wraps the
 * script request, and a failed load is logged and reported rather than sent.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.feature.browser.search.SearchBrowserPresenter
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController.WebViewCommand
import timber.log.Timber

internal class ScraperScriptLoader(private val owner: SearchBrowserPresenter) {
    suspend fun load() {
        val currentUrl = owner.webViewPresenter.state.asStateFlow().value.currentUrl
        if (currentUrl == null) {
            Timber.tag("SearchBrowser")
            Timber.e("Current url is null when attempting to get scraper script")
            owner.settings.report(IllegalStateException("Current url is null when attempting to get scraper script"))
            return
        }

        owner.setFullscreenLoading(true)
        owner.resourceProvider.loadScript(currentUrl)
            .onSuccess { script ->
                owner.webViewPresenter.sendEvent(WebViewCommand.EvaluateJavascript(script))
            }
            .onFailure { throwable ->
                Timber.tag("SearchBrowser")
                Timber.e(throwable)
                owner.settings.report(throwable)
            }

        // This runs after either Result outcome, so the loading state is cleared whether the
        // script arrived or not.
        owner.setFullscreenLoading(false)
    }
}
