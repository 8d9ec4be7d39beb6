/*
 * Drives the guest registry browser by wrapping a WebViewPresenter created for the RegistryGuest
 * destination. present() loads the screen's URL once and pops the navigator when the web view
 * reports a back press it did not handle. It also copies the web view's back and forward
 * availability into the returned state. The web view's event sink and command flow pass through
 * unchanged, so the UI talks to the web view directly.
 */
package st.babyli.babylist.feature.browser.guest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.Unit
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController as WebViewContract
import st.babyli.babylist.feature.browser.webview.WebViewPresenter
import unnamed.BrowserDestination
import unnamed.ComposeEffects
import unnamed.FlowBuilders
import unnamed.FlowExtensions
import androidx.compose.runtime.MutableState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.Navigator
import unnamed.ScreenEventLambda
import com.slack.circuit.runtime.presenter.Presenter

class RegistryGuestBrowserPresenter(
    private val screen: RegistryGuestBrowserScreen,
    val navigator: Navigator,
    webViewPresenterFactory: WebViewPresenter.Factory
) : Presenter<RegistryGuestBrowserScreen.State> {
    /**
     * Built once per presenter instance, so web history and its command flow persist across
     * recompositions of present().
     */
    private val webViewPresenter =
        webViewPresenterFactory.create(BrowserDestination.RegistryGuest::class, screen, navigator)
    /**
     * Acts only as a template: present() returns copies of it and never writes back, so the no-op
     * eventSink is never exposed.
     */
    private val state: MutableState<RegistryGuestBrowserScreen.State> = FlowBuilders.mutableStateOf(
        RegistryGuestBrowserScreen.State(
            canGoBack = false,
            canGoForward = false,
            eventSink = {},
            webViewEventSink = webViewPresenter::eventSink,
            webViewEffects = webViewPresenter.events
        )
    )

    @Composable
    override fun present(): RegistryGuestBrowserScreen.State {
        // Set until the screen's URL has been loaded once; survives recreation.
        val showAlert = FlowBuilders.rememberSaveable { FlowBuilders.mutableStateOf(true) }
        val webViewState = FlowBuilders.collectAsState(FlowExtensions.asStateFlow(webViewPresenter.state))
        val currentState = remember { state }

        // Keyed on Unit, so the collector starts once and lives as long as the composition.
        // Commands other than BackNotHandledInWebView are ignored here.
        ComposeEffects.launchedEffect(Unit) {
            webViewPresenter.events.collect { event ->
                when (event) {
                    is WebViewContract.WebViewCommand.BackNotHandledInWebView -> {
                        navigator.pop()
                    }

                    else -> {}
                }
            }
        }

        // Clearing the saveable flag before navigating means a restored composition finds it false
        // and does not reload the URL. A first launch finds it true, so the URL loads exactly
        // once.
        ComposeEffects.launchedEffect(showAlert) {
            if (showAlert.value) {
                showAlert.value = false
                webViewPresenter.navigate(screen.url)
            }
        }

        return currentState.value.copy(
            canGoBack = webViewState.value.canGoBack,
            canGoForward = webViewState.value.canGoForward,
            // Close leaves the browser; EditRegistryDetails opens the registry's details.
            eventSink = { event -> ScreenEventLambda(this, 2).invoke(event) },
            webViewEventSink = webViewPresenter::eventSink,
            webViewEffects = webViewPresenter.events,
        )
    }

    interface Factory {
        fun create(
            screen: RegistryGuestBrowserScreen,
            navigator: Navigator
        ): RegistryGuestBrowserPresenter
    }
}
