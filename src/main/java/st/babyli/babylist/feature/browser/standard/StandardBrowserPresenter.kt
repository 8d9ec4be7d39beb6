package st.babyli.babylist.feature.browser.standard

import unnamed.AnalyticsEvents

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
import st.babyli.babylist.feature.browser.webview.WebViewContract.Effects.BackNotHandled
import st.babyli.babylist.feature.browser.webview.WebViewPresenter
import unnamed.AnalyticsEvent
import unnamed.ErrorReporter
import unnamed.BrandCoroutineScope
import unnamed.BrowserClosed
import unnamed.BrowserEventHandler
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.DropdownMenuCallback
import unnamed.DropdownMenuState
import unnamed.ExternalUrlIntentFactory
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemDetailsHelper
import unnamed.StandardBrowserLoad
import unnamed.ToolbarState
import unnamed.WebViewEventCallback
import unnamed.WebViewHost

class StandardBrowserPresenter @AssistedInject constructor(
    @Assisted private val screen: StandardBrowserScreen,
    @Assisted private val navigator: Navigator,
    private val intentLauncher: DeeplinkNavigator,
    private val analytics: ErrorReporter,
    private val dropdownState: DeepLinkParser,
    private val toolbarState: ToolbarState,
    private val coroutineContext: BrandCoroutineScope,
    webViewPresenterFactory: WebViewPresenter.Factory,
    menuPresenterFactory: RegItemDetailsHelper.Factory,
) : Presenter<StandardBrowserScreen.State> {
    private val screenSource = AnalyticsEvents.EventLocation.GUIDE
    private val webViewPresenter = webViewPresenterFactory.create(WebViewHost.Standard::class, screen, navigator)
    private val menuPresenter = menuPresenterFactory.create(screenSource, navigator)
    private val authInProgress = mutableStateOf(false)

    @Composable
    override fun present(): StandardBrowserScreen.State {
        // The scope is tied to this composition, so coroutines launched from it are cancelled when
        // the presenter leaves composition.
        val coroutineScope = rememberCoroutineScope { coroutineContext }
        // stays true until the screen's url has been loaded once
        val openLinkInBrowser = rememberSaveable { mutableStateOf(true) }
        val webViewState by webViewPresenter.state.collectAsState()
        menuPresenter.present() // side-effect

        // Keyed on Unit, so it starts once per composition entry. A BackNotHandled effect from the
        // web view is turned into BrowserClosed for the navigator.
        LaunchedEffect(Unit) {
            webViewPresenter.getEvents().upstream.collect { effect ->
                if (effect is BackNotHandled) {
                    navigator.d(BrowserClosed)
                }
            }
        }
        // The flag is cleared before loading starts. Because it is saveable, a recomposition or a
        // restored state does not load the screen's url a second time.
        LaunchedEffect(openLinkInBrowser) {
            if (openLinkInBrowser.value) {
                openLinkInBrowser.value = false
                // Screens that need auth load through StandardBrowserLoad in a coroutine. Other
                // screens navigate the web view directly.
                if (screen.needsAuth) {
                    coroutineScope.launch {
                        StandardBrowserLoad(this@StandardBrowserPresenter, screen.url)
                    }
                } else webViewPresenter.navigate(screen.url)
            }
        }

        // A locked title is used only when one is given. With lockTitle set and a null title, this
        // behaves as if unlocked. Example: page title "  " (blank), screen title null, currentUrl
        // null gives screen.url.
        val currentTitle = if (!screen.lockTitle || screen.title == null) {
            webViewState.pageTitle?.takeIf(String::isNotBlank) ?: screen.title ?: webViewState.currentUrl ?: screen.url
        } else screen.title

        return StandardBrowserScreen.State(
            title = currentTitle,
            showToolbarActions = screen.showToolbarActions,
            dropdownMenuState = DropdownMenuState(
                expanded = authInProgress.value,
                items = persistentListOf(DropdownMenuState.MenuItem(titleRes = R.string.menu_share, trailingIcon = null)),
                eventSink = DropdownMenuCallback(this, 2),
            ),
            eventSink = BrowserEventHandler(this),
            webViewEventSink = WebViewEventCallback(3, this, coroutineScope),
            webViewEffects = webViewPresenter.getEvents()
        )
    }

    /**
     * Does nothing while the web view has no current url.
     */
    fun openInExternalBrowser() {
        webViewPresenter.state.value.currentUrl?.let { currentUrl ->
            val intent = ExternalUrlIntentFactory(currentUrl)
            intentLauncher.launchDestination(intent, null)
        }
    }

    @AssistedFactory
    fun interface PresenterFactory {
        fun create(screen: StandardBrowserScreen, navigator: Navigator): StandardBrowserPresenter
    }
}
