/*
 * Draws the guest registry browser as a scaffold with a close icon around the web view and a
 * bottom bar. The system back press and the close icon both send Close through eventSink. Back,
 * forward and refresh go to the web view's own sink, and the edit action sends
 * EditRegistryDetails.
 */
package st.babyli.babylist.feature.browser.guest

import androidx.compose.runtime.Composable
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import st.babyli.babylist.feature.browser.webview.WebViewUi
import androidx.activity.compose.BackHandler
import unnamed.BrowserBottomBar
import unnamed.CloseNavigationIcon as CloseIcon
import unnamed.EditRegistryAction
import androidx.compose.ui.Modifier
import unnamed.BlScaffold
import androidx.compose.ui.res.stringResource

@Composable
fun RegistryGuestBrowserUi(
    state: RegistryGuestBrowserScreen.State,
    modifier: Modifier
) {
    // Any system back press that reaches this handler closes the screen instead of stepping back
    // in web history.
    BackHandler { state.eventSink.invoke(RegistryGuestBrowserScreen.Event.Close) }

    BlScaffold(
        title = stringResource(R.string.guest_browser_title),
        modifier = modifier,
        navigationIcon = { CloseIcon() },
        onNavigationClick = { state.eventSink(RegistryGuestBrowserScreen.Event.Close) },
    ) {
        WebViewUi(
            eventSink = state.webViewEventSink,
            effects = state.webViewEffects,
        )
        // canGoBack and canGoForward come from the web view state that the presenter merges into
        // each State.
        RegistryGuestBottomBar(
            canGoBack = state.canGoBack,
            canGoForward = state.canGoForward,
            onBack = { state.webViewEventSink(WebViewScreen.Events.Back) },
            onForward = { state.webViewEventSink(WebViewScreen.Events.Forward) },
            onRefresh = { state.webViewEventSink(WebViewScreen.Events.Reload) },
            onEditRegistryDetails = { state.eventSink(RegistryGuestBrowserScreen.Event.EditRegistryDetails) },
        )
    }
}

@Composable
fun RegistryGuestBottomBar(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onBack: () -> Unit,
    onForward: () -> Unit,
    onRefresh: () -> Unit,
    onEditRegistryDetails: () -> Unit,
) {
    // The trailing lambda adds the edit action next to the standard back, forward and refresh
    // buttons.
    BrowserBottomBar(canGoBack, canGoForward, onBack, onForward, onRefresh) {
        EditRegistryAction(onClick = onEditRegistryDetails)
    }
}
