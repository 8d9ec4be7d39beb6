/*
 * Hosts an Android WebView inside Compose, wraps it in a BrowserWebViewController once the view
 * exists, and switches to an error screen when a main-frame load fails. BLWebView holds the shared
 * state: a WebView reference set by the AndroidView factory, two saveable Bundles filled in by
 * onRelease, and the load state read by the progress bar. The controller is keyed on the WebView
 * reference, so each newly created WebView gets a fresh controller built from whatever Bundles the
 * previous view saved. Content chooses between the error screen and the WebView, and
 * WebViewProgressIndicator draws a bar only while loading is in progress.
 */
package st.babyli.babylist.feature.browser.webview

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.R

@Composable
fun BLWebView(
    modifier: Modifier,
    onEvent: (WebViewScreen.Events.Event) -> Unit,
    onCommand: (WebViewScreen.Events) -> Unit,
    events: Flow<BrowserWebViewController.WebViewCommand>
) {
    val scope =
        rememberCoroutineScope()

    // Plain remember, because a View cannot be saved; after recreation this is null until the
    // factory runs again.
    val webViewReference: MutableState<WebView?> =
        remember {
            mutableStateOf(value = null)
        }
    // rememberSaveable keeps this Bundle across configuration changes and process recreation, so a
    // later controller can be built from the previous WebView's saved state.
    val webViewState: MutableState<Bundle?> =
        rememberSaveable {
            mutableStateOf(value = null)
        }

    val originalUrlState: MutableState<Bundle?> =
        rememberSaveable {
            mutableStateOf(value = null)
        }

    val loadState =
        remember {
            mutableStateOf<BrowserWebViewController.LoadState>(
                BrowserWebViewController.LoadState.Initialized
            )
        }

    // This is null until the AndroidView factory publishes a WebView. Setting the reference
    // triggers recomposition, which builds the controller. The Bundles are read only here, so
    // values saved later reach only the next controller.
    val controller =
        remember(webViewReference.value) {
            webViewReference.value?.let {
                BrowserWebViewController(
                    scope = scope,
                    webView = it,
                    savedInstanceState = webViewState.value,
                    arguments = originalUrlState.value,
                    commands = events
                )
            }
        }

    // Runs once with no controller on first composition (nothing to collect), then again with each
    // new controller, forwarding its page events.
    LaunchedEffect(controller) {
        StateCollectorCoroutine(controller, onEvent).collect()
    }

    // Keyed on Unit, so it starts once and lasts for the whole composition regardless of
    // controller changes; it is handed the loadState holder that the progress bar reads.
    LaunchedEffect(Unit) {
        EventCollectorCoroutine(events, loadState).collect()
    }

    Content(
        modifier = modifier,
        onCommand = onCommand,
        webViewReference = webViewReference,
        webViewState = webViewState,
        controller = controller,
        originalUrlState = originalUrlState,
        loadState = loadState.value
    )
}

@Composable
fun Content(
    modifier: Modifier,
    onCommand: (WebViewScreen.Events) -> Unit,
    webViewReference: MutableState<WebView?>,
    originalUrlState: MutableState<Bundle?>,
    controller: BrowserWebViewController?,
    webViewState: MutableState<Bundle?>,
    loadState: BrowserWebViewController.LoadState
) {
    // Not saveable, so the error screen is dropped on recreation and the WebView is shown again.
    val isError = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        // Showing the error screen takes AndroidView out of composition, which runs onRelease and
        // saves the page state. Retrying then creates a new WebView, and its controller is built
        // from those Bundles.
        if (isError.value) {
            WebViewErrorState(
                onRetry = { isError.value = false },
                onBack = {
                    onCommand(WebViewScreen.Events.Back)
                },
            )
        } else {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = object : WebViewClient() {
                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // This overload also fires for failed subresource requests, so only
                                // a main-frame failure switches to the error screen.
                                if (request?.isForMainFrame == true) {
                                    isError.value = true
                                }
                            }
                        }
                        // Publishing the view here is what makes BLWebView create its controller.
                        webViewReference.value = this
                    }
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { webView ->
                    // Keep the WebView state so it can be restored after recreation
                    webViewState.value = Bundle().also { webView.saveState(it) }
                    originalUrlState.value = controller?.saveOriginalUrl()
                },
            )
            WebViewProgressIndicator(loadState = loadState)
        }
    }
}

@Composable
fun WebViewErrorState(
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.a11y_web_view_error_title))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.a11y_web_view_error_message))
        Spacer(modifier = Modifier.height(24.dp))
        // Retry only clears the error flag in Content, which puts the WebView back on screen.
        Button(
            onClick = {
                onRetry()
            },
        ) {
            Text(text = stringResource(R.string.a11y_web_view_error_retry_text))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = {
                onBack()
            },
        ) {
            Text(text = stringResource(R.string.a11y_web_view_error_back_text))
        }
    }
}

@Composable
fun WebViewProgressIndicator(loadState: BrowserWebViewController.LoadState) {
    when (loadState) {
        is BrowserWebViewController.LoadState.Progress -> {
            // Smooths jumps between reported values. Because this is composed only in the Progress
            // state, re-entering that state starts at the current value instead of animating from
            // an earlier one.
            val progress =
                animateFloatAsState(
                    targetValue = loadState.progress,
                    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                    label = "WebViewLoadingProgress",
                )
            // Butt caps, no gap and an empty stop indicator give one flat bar across the full
            // width.
            LinearProgressIndicator(
                progress = { progress.value },
                modifier = Modifier.fillMaxWidth(),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }

        else -> {
            // Do nothing
        }
    }
}
