/*
 * Describes the guest registry browser destination: a parcelable screen holding the URL to open
 * that always requests custom chrome. It also defines the State the presenter emits and the two
 * events the UI can raise through eventSink.
 */
package st.babyli.babylist.feature.browser.guest

import kotlin.Unit
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class RegistryGuestBrowserScreen(
    override val url: String,
) : WebViewScreen {
    override val usesCustomChrome: Boolean
        get() = true

    data class State(
        val canGoBack: Boolean,
        val canGoForward: Boolean,
        val eventSink: (Event) -> Unit,
        val webViewEventSink: (WebViewScreen.Events) -> Unit,
        val webViewEffects: SharedFlow<BrowserWebViewController.WebViewCommand>,
    ) : CircuitUiState

    sealed interface Event {
        data object EditRegistryDetails : Event
        data object Close : Event
    }
}
