/*
 * Defines the parcelable browser screen's arguments, its toolbar actions and the State the
 * presenter hands to StandardBrowserUi. The flags decide how the title is chosen, whether toolbar
 * actions show and whether loading goes through auth.
 */
package st.babyli.babylist.feature.browser.standard

import android.os.Parcelable
import kotlin.Unit
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import com.slack.circuit.runtime.CircuitUiState
import unnamed.DropdownMenuState

@Parcelize
data class StandardBrowserScreen(
    override val url: String,
    val openAllLinksWithinBrowser: Boolean,
    val title: String?,
    val showToolbarActions: Boolean,
    val lockTitle: Boolean,
    val needsAuth: Boolean,
) : WebViewScreen, Parcelable {
    /**
     * Follows openAllLinksWithinBrowser, so a screen that keeps links in the browser also reports
     * that it can go back within the web view.
     */
    override val canGoBack: Boolean
        get() = openAllLinksWithinBrowser

    /**
     * The three toolbar actions, each handled by the presenter's eventSink.
     */
    sealed interface ToolbarAction {
        data object Close : ToolbarAction
        data object OpenInExternalBrowser : ToolbarAction
        data object Share : ToolbarAction
    }

    /**
     * title is never null, because the presenter always falls back to the screen's url. The two
     * web view members are passed unchanged to WebViewUi.
     */
    data class State(
        val title: String,
        val showToolbarActions: Boolean,
        val dropdownMenuState: DropdownMenuState,
        val eventSink: (StandardBrowserScreen.ToolbarAction) -> Unit,
        val webViewEventSink: (WebViewScreen.Events) -> Unit,
        val webViewEffects: SharedFlow<BrowserWebViewController.WebViewCommand>,
    ) : CircuitUiState
}
