/*
 * Turns browser screen events into commands for a web-view controller and keeps the browser's
 * visible state. User actions and page callbacks enter through eventSink and handleAction.
 * Navigation controls become commands on a replaying shared flow, while history, title and load
 * progress update a state flow. URLs from the screen or from overridden page links go through
 * navigate, which first offers them to tryOpenDeeplink (external apps, PDFs, other app
 * destinations) and only otherwise resolves an address to load in the web view.
 */
package st.babyli.babylist.feature.browser.webview

import android.content.Context
import android.net.Uri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLEncoder
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import st.babyli.babylist.feature.browser.webview.WebViewScreen.Events.Back
import st.babyli.babylist.feature.browser.webview.WebViewScreen.Events.BackPressed
import st.babyli.babylist.feature.browser.webview.WebViewScreen.Events.Forward
import st.babyli.babylist.feature.browser.webview.WebViewScreen.Events.OpenExternal
import st.babyli.babylist.feature.browser.webview.WebViewScreen.Events.Reload
import st.babyli.babylist.utility.AvoHelper
import unnamed.AnalyticsEvents
import timber.log.Timber
import unnamed.BrowserDestination
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.ExternalUrlIntentFactory
import com.slack.circuit.runtime.Navigator
import unnamed.SynchronizedRegistryCache
import unnamed.WebUrlResolver

/**
 * The assisted values come from Factory.create for each screen. browserClass tags the logs and
 * stops a URL from rerouting to another browser of the same kind.
 */
class WebViewPresenter @AssistedInject constructor(
    @Assisted private val browserClass: KClass<out BrowserDestination>,
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: WebViewScreen,
    private val router: DeeplinkNavigator,
    private val urlResolver: WebUrlResolver,
    private val urlUtils: DeepLinkParser,
    private val deeplinkValidator: SynchronizedRegistryCache,
    private val avoHelper: AvoHelper,
    @ApplicationContext private val context: Context
) {
    /**
     * Dagger matches assisted parameters by type, so their order here can differ from the
     * constructor's.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            browser: KClass<out BrowserDestination>,
            screen: WebViewScreen,
            navigator: Navigator
        ): WebViewPresenter
    }

    /**
     * With replay = 1, a collector that subscribes late still gets the last command. The buffer
     * holds five in all; when it is full and a collector lags, tryEmit returns false and that
     * command is not delivered.
     */
    val events = MutableSharedFlow<BrowserWebViewController.WebViewCommand>(
        replay = 1,
        extraBufferCapacity = 4,
    )
    fun getEvents() = events.asSharedFlow()

    data class WebViewState(
        val canGoBack: Boolean = false,
        val canGoForward: Boolean = false,
        val currentUrl: String? = null,
        val pageTitle: String? = null,
        val loading: BrowserWebViewController.LoadState = BrowserWebViewController.LoadState.Initialized,
    )

    val state = MutableStateFlow(WebViewState())

    fun eventSink(event: WebViewScreen.Events) = handleAction(event)

    fun handleAction(action: WebViewScreen.Events) {
        when (action) {
            // canGoBack is only as current as the last UpdateVisitedHistory event. Without
            // history, the controller is told the web view did not consume the back press.
            BackPressed -> {
                if (state.value.canGoBack) {
                    sendEvent(BrowserWebViewController.WebViewCommand.GoBack)
                } else {
                    sendEvent(BrowserWebViewController.WebViewCommand.BackNotHandledInWebView)
                }
            }
            is Back -> sendEvent(BrowserWebViewController.WebViewCommand.GoBack)
            is Forward -> sendEvent(BrowserWebViewController.WebViewCommand.GoForward)
            is Reload -> sendEvent(BrowserWebViewController.WebViewCommand.Refresh)
            // Opens the screen's own url, not state.currentUrl, so pages reached later in the
            // session are not what leaves the app.
            OpenExternal -> {
                val destination = ExternalUrlIntentFactory(screen.url)
                router.launchDestination(destination)
            }
            is WebViewScreen.Events.Event -> when (action) {
                is WebViewScreen.Events.Event.UpdateVisitedHistory -> {
                    // copy keeps pageTitle and loading, which arrive through their own events.
                    state.value = state.value.copy(
                        canGoBack = action.canGoBack,
                        canGoForward = action.canGoForward,
                        currentUrl = action.url
                    )
                }
                is WebViewScreen.Events.Event.OverrideUrl -> {
                    // fromWebPage = true makes navigate drop non-standard schemes a page tries to
                    // load instead of turning them into a search.
                    navigate(action.url, action.headers, true)
                }
                WebViewScreen.Events.Event.PageStarted -> {
                    updateFind(BrowserWebViewController.LoadState.Started)
                }
                is WebViewScreen.Events.Event.PageFinished -> {
                    updateFind(BrowserWebViewController.LoadState.Finished(action.url))
                }
                is WebViewScreen.Events.Event.PageProgressChanged -> {
                    // Progress is a Float where 1f means complete. That case is reported as
                    // Finished with no URL; for example 0.4f becomes Progress(0.4f).
                    if (action.progress == 1f) {
                        updateFind(BrowserWebViewController.LoadState.Finished(null))
                    } else {
                        updateFind(BrowserWebViewController.LoadState.Progress(action.progress))
                    }
                }
                is WebViewScreen.Events.Event.ReceivedTitle -> {
                    state.value = state.value.copy(pageTitle = action.title)
                }
                is WebViewScreen.Events.Event.JsAlert -> {
                }
                is WebViewScreen.Events.Event.JsInterfaceAddRegItem -> {
                }
            }
        }
    }

    // Logger tagged with the kind of browser this presenter serves
    private fun logger(): timber.log.Timber.Forest {
        // Timber's tag applies to the next log call only, so each log line calls logger() again
        // right before logging.
        val log = Timber
        log.tag(
            "WebViewPresenter_" + when (browserClass) {
                BrowserDestination.Standard::class -> "Browser"
                BrowserDestination.Search::class -> "SearchBrowser"
                BrowserDestination.RegistryGuest::class -> "RegistryGuestBrowser"
                else -> "UnknownBrowser"
            }
        )
        return log
    }

    /**
     * Returns true when the URL was handled outside this web view and false when the caller should
     * load it here. The checks run in order, and an earlier match decides the result.
     */
    fun tryOpenDeeplink(url: String): Boolean {
        // Redirect google urls back to direct deeplinks
        if (url.startsWith("https://www.google.com/url?q=")) {
            logger().i("Rerouting to remove google redirect $url")
            return tryOpenDeeplink(url.substringAfter("https://www.google.com/url?q="))
        }
        // Do not try routing if this is going to redirect back
        if (urlUtils.matchesPathSegments(url, false, listOf("auth-link"))) {
            logger().i("Ignoring auth-link to allow redirect")
            return false
        }

        // Do not try routing if this is going to redirect back
        if (urlUtils.matchesPathSegments(url, false, listOf("session_sync"))) {
            logger().i("Ignoring session sync to allow redirect")
            return false
        }

        // Don't open external app (deeplink) to allow in-browser navigation
        if (screen.canGoBack) {
            logger().i("Opening all links within browser and ignoring deeplink $url")
            return false
        }

        // Try external deeplink
        if (urlUtils.isOtherScheme(url)) {
            logger().i("Attempting to open external app deeplink $url")
            val destination = ExternalUrlIntentFactory(url)
            // success is true only when the Result succeeded; a failure returns false so the
            // caller loads the URL in the browser.
            val result = router.startActivity(destination)
            val success = result.isSuccess
            if (success) {
                logger().i("Opened external app deeplink $url")
            }
            if (result.exceptionOrNull() != null) {
                logger().i("Failed to open external app deeplink $url")
            }
            return success
        }
        // Do not try routing if this is to pdfs
        val extension = runCatching {
            // Parsing errors give null, which counts as not a PDF. A last segment such as
            // "guide.pdf&v=2" trims to "guide.pdf" and matches.
            Uri.parse(url).lastPathSegment?.substringBefore('?')?.substringBefore('&')
        }.getOrNull()
        if (extension?.endsWith(".pdf") == true) {
            val result = router.startActivity(ExternalUrlIntentFactory(url))
            val success = result.isSuccess
            if (success) {
                logger().i("Opened pdf deeplink $url")
            }
            if (result.exceptionOrNull() != null) {
                logger().i("Failed to open pdf deeplink $url")
            }
            return success
        }

        // Ignore unknown list deeplinks
        if ((urlUtils.isListPath(url) && !deeplinkValidator.matchesUrlSlug(url)) || urlUtils.isCheckoutPath(url)) {
            logger().i("Ignoring deeplink $url")
            return false
        }

        // Try other deeplinks
        val resolved = router.resolveDestination(AnalyticsEvents.EventLocation.GUIDE, url)
            .takeIf {
                // A destination of this presenter's own browser class is dropped, so such URLs
                // load here rather than opening a duplicate screen.
                it != null && it::class != browserClass
            }
        if (resolved != null) {
            if (resolved is BrowserDestination) {
                logger().i("Rerouting $url to other browser $resolved")
                // Another browser kind opens as a new screen through the navigator; any other
                // destination goes through the router.
                val screen = resolved.createScreen(context)
                navigator.goTo(screen)
            } else {
                logger().i("Rerouting deeplink $url to destination $resolved")
                router.launchDestination(resolved)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * The URL reaches the web view only when tryOpenDeeplink did not handle it.
     */
    fun navigate(url: String, headers: Map<String, String> = mapOf(), fromWebPage: Boolean = false) {
        if (tryOpenDeeplink(url)) return

        val resolved = when {
            // Links on the app's own hosts get avo_debug=1 when the inspector is on and the
            // parameter is missing, and then pass through urlResolver.
            urlUtils.isBabylistHostLink(url) -> {
                val targetUri = when {
                    avoHelper.avoInspectorEnabled.value && urlUtils.isBabylistUrl(url) && !url.contains("avo_debug") ->
                        urlUtils.parseUri(url).buildUpon().appendQueryParameter("avo_debug", "1").build()
                    else -> urlUtils.parseUri(url)
                }
                urlResolver.resolve(targetUri)
            }

            // The same scheme typed rather than clicked does not stop here; it falls to the search
            // branch below.
            urlUtils.isOtherScheme(url) && fromWebPage -> {
                logger().i("Ignoring non-standard url - $url")
                null
            }
            // Other web addresses (a store's page, its links) load as they are.
            urlUtils.isHttpUrl(url) -> url
            else -> {
                val encoded = URLEncoder.encode(url, "utf-8")
                "https://www.google.com/search?as_q=$encoded"
            }
        }
        if (resolved != null) {
            logger().i("Navigating within browser to $resolved")
            sendEvent(
                BrowserWebViewController.WebViewCommand.Navigate(
                    url = resolved,
                    headers = headers
                )
            )
        } else {
            // Reached only for non-standard schemes from a page or when urlResolver gave null.
            logger().i("Did not navigate to invalid url $url")
        }
    }

    private fun sendEvent(event: BrowserWebViewController.WebViewCommand) {
        // The Boolean from tryEmit is ignored, so a command dropped on a full buffer leaves no
        // trace.
        events.tryEmit(event)
    }

    /**
     * The parameter shadows the state field, hence this.state. The state flow and the controller
     * both receive the same load state.
     */
    private fun updateFind(state: BrowserWebViewController.LoadState) {
        this.state.value = this.state.value.copy(loading = state)
        sendEvent(BrowserWebViewController.WebViewCommand.Loading(state))
    }
}
