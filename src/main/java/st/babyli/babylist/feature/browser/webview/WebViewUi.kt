package st.babyli.babylist.feature.browser.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow

/**
 * A screen's web view: page events and its own buttons go to [eventSink]; the presenter's
 * commands come in through [effects].
 */
@Composable
fun WebViewUi(
    eventSink: (WebViewScreen.Events) -> Unit,
    effects: Flow<BrowserWebViewController.WebViewCommand>,
    modifier: Modifier = Modifier,
) {
    BLWebView(modifier, eventSink, eventSink, effects)
}
