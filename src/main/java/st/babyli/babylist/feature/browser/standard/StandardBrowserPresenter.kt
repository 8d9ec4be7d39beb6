/*
 * Runs the standard in-app browser screen. It builds a web view presenter for the screen and loads
 * the screen's url once per saved lifetime. It then merges the web view's title and url with the
 * screen's flags into a State. Toolbar actions close the screen, open the current url in an
 * external app or share it. The dropdown's expanded flag lives in authInProgress and is toggled
 * only by dropdown events. Web view events go straight through to the web view presenter, and a
 * BackNotHandled effect coming back from it pops the navigator.
 */
package st.babyli.babylist.feature.browser.standard

import unnamed.AnalyticsEvents

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController.WebViewCommand.BackNotHandledInWebView as BackNotHandled
import st.babyli.babylist.feature.browser.webview.WebViewPresenter
import unnamed.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.DropdownMenuState
import unnamed.ExternalUrlIntentFactory
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StandardBrowserLoad
import unnamed.ToolbarState
import unnamed.BrowserDestination

class StandardBrowserPresenter @AssistedInject constructor(
    @Assisted private val screen: StandardBrowserScreen,
    @Assisted internal val navigator: Navigator,
    internal val intentLauncher: DeeplinkNavigator,
    internal val analytics: ErrorReporter,
    private val dropdownState: DeepLinkParser,
    internal val toolbarState: ToolbarState,
    private val coroutineContext: CoroutineDispatcher,
    webViewPresenterFactory: WebViewPresenter.Factory,
) : Presenter<StandardBrowserScreen.State> {
    private val screenSource = AnalyticsEvents.EventLocation.GUIDE
    /**
     * Built once for each presenter, from the Standard destination class, this screen and the
     * navigator. Both present() and the share and external-browser actions read its state.
     */
    internal val webViewPresenter = webViewPresenterFactory.create(BrowserDestination.Standard::class, screen, navigator)
    /**
     * Kept as a field rather than remembered, so it lasts as long as the presenter and is not
     * saved across recreation. Because it is snapshot state, present() recomposes whenever a
     * dropdown event changes it.
     */
    private val authInProgress = mutableStateOf(false)

    @Composable
    override fun present(): StandardBrowserScreen.State {
        // Coroutines started here run on the injected dispatcher and are cancelled when present()
        // leaves composition.
        val coroutineScope = rememberCoroutineScope { coroutineContext }
        // stays true until the screen's url has been loaded once
        val openLinkInBrowser = rememberSaveable { mutableStateOf(true) }
        val webViewState by webViewPresenter.state.collectAsState()

        // Keyed on Unit, so it starts once per composition entry. A BackNotHandled effect from the
        // web view closes the browser.
        LaunchedEffect(Unit) {
            webViewPresenter.getEvents().collect { effect ->
                if (effect is BackNotHandled) {
                    navigator.pop()
                }
            }
        }
        // The key is the state object itself, which stays the same across recompositions, so this
        // effect starts only when present() enters composition. The value check then skips loading
        // once the flag has been cleared.
        LaunchedEffect(openLinkInBrowser) {
            if (openLinkInBrowser.value) {
                // Cleared before loading starts, so if the effect starts again later it will not
                // load the url a second time.
                openLinkInBrowser.value = false
                // A screen that needs auth loads through StandardBrowserLoad, given this presenter
                // and the url and run in the remembered scope. Any other screen navigates the web
                // view directly.
                if (screen.needsAuth) {
                    coroutineScope.launch(block = StandardBrowserLoad(this@StandardBrowserPresenter, screen.url))
                } else webViewPresenter.navigate(screen.url)
            }
        }

        // Example with lockTitle false: a blank pageTitle "  " is skipped in favour of
        // screen.title. If that is null, the web view's currentUrl is used, and failing that
        // screen.url. With lockTitle true and a non-null title, screen.title is always shown, so
        // the result is never null.
        val currentTitle = if (!screen.lockTitle || screen.title == null) {
            webViewState.pageTitle?.takeIf(String::isNotBlank) ?: screen.title ?: webViewState.currentUrl ?: screen.url
        } else screen.title

        return StandardBrowserScreen.State(
            title = currentTitle,
            showToolbarActions = screen.showToolbarActions,
            dropdownMenuState = DropdownMenuState(
                expanded = authInProgress.value,
                items = persistentListOf(DropdownMenuState.Item(titleRes = R.string.menu_share, trailingIcon = null)),
                eventSink = { event ->
                    when (event) {
                        is DropdownMenuState.DropdownMenuEvent.OpenMenu -> authInProgress.value = true
                        DropdownMenuState.DropdownMenuEvent.CloseMenu -> authInProgress.value = false
                        is DropdownMenuState.DropdownMenuEvent.OnClickItem -> {
                            authInProgress.value = false
                            share()
                        }
                    }
                },
            ),
            eventSink = { action ->
                when (action) {
                    StandardBrowserScreen.ToolbarAction.Close -> navigator.pop()
                    StandardBrowserScreen.ToolbarAction.OpenInExternalBrowser -> openInExternalBrowser()
                    StandardBrowserScreen.ToolbarAction.Share -> share()
                }
            },
            webViewEventSink = webViewPresenter::eventSink,
            webViewEffects = webViewPresenter.getEvents()
        )
    }

    /**
     * Reads the web view state's value at the moment of the click, not the snapshot composed into
     * State. It does nothing while there is no current url.
     */
    fun openInExternalBrowser() {
        webViewPresenter.state.value.currentUrl?.let { currentUrl ->
            val intent = ExternalUrlIntentFactory(currentUrl)
            intentLauncher.launchDestination(intent, null)
        }
    }

    /**
     * Shares the page shown (its title and current url); does nothing while the web view has no
     * current url.
     */
    fun share() {
        val page = webViewPresenter.state.value
        page.currentUrl?.let { currentUrl ->
            intentLauncher.launchDestination(PageShare(page.pageTitle, currentUrl))
        }
    }

    /** The system's share sheet for a page's url, titled with the page's title. */
    private data class PageShare(val title: String?, val url: String) : DeeplinkNavigator.NavigationDestination {
        /**
         * Wraps a text/plain ACTION_SEND holding the url in a system chooser. The title is used
         * both as EXTRA_TITLE and as the chooser's heading, and may be null.
         */
        override fun createIntent(context: Context): Intent = Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                .putExtra(Intent.EXTRA_TITLE, title), title,
        )
    }

    /**
     * The screen and navigator are supplied per call. Every other constructor argument comes from
     * dependency injection.
     */
    @AssistedFactory
    fun interface PresenterFactory {
        fun create(screen: StandardBrowserScreen, navigator: Navigator): StandardBrowserPresenter
    }
}
