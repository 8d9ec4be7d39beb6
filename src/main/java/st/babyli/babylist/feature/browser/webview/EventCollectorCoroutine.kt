/*
 * Collects controller commands and copies each Loading command's state into a Compose
 * MutableState. Every other command is ignored.
 */
package st.babyli.babylist.feature.browser.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.MutableState

internal class EventCollectorCoroutine(
  private val events: Flow<BrowserWebViewController.WebViewCommand>,
  private val state: MutableState<BrowserWebViewController.LoadState>,
) {

  suspend fun collect() {
    events.collect(EventForwarder(state))
  }

  private class EventForwarder<T>(
    val state: MutableState<BrowserWebViewController.LoadState>,
  ) : FlowCollector<T> {
    /**
     * The safe cast turns a value of another type into null, so that value is skipped instead of
     * throwing.
     */
    override suspend fun emit(value: T) {
      (value as? BrowserWebViewController.WebViewCommand)
        ?.let { command ->
          when (command) {
            is BrowserWebViewController.WebViewCommand.Loading -> {
              state.value = command.state
            }
            else -> {}
          }
        }
    }
  }
}
