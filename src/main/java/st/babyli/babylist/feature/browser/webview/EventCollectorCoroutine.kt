package st.babyli.babylist.feature.browser.webview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.g9f
import unnamed.yeb

internal class EventCollectorCoroutine(
  private val events: g9f<BrowserWebViewController.WebViewCommand>,
  private val state: yeb<BrowserWebViewController.LoadState>,
) {

  suspend fun collect() {
    events.collect(EventForwarder(state))
  }

  private class EventForwarder<T>(
    val state: yeb<BrowserWebViewController.LoadState>,
  ) : FlowCollector<T> {
    /**
     * Only Loading commands change state. Other commands and non-command values are dropped
     * without error.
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
