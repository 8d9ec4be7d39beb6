/*
 * Receives the controller's events channel as a flow and passes each value to onEvent. With a null
 * controller, collect returns at once.
 */
package st.babyli.babylist.feature.browser.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

internal class StateCollectorCoroutine(
  private val viewModel: BrowserWebViewController?,
  private val onEvent: (WebViewScreen.Events.Event) -> Unit,
) {

  suspend fun collect() {
    viewModel?.events?.receiveAsFlow()?.collect(StateCollector(onEvent))
  }

  private class StateCollector<T>(
    val onEvent: (e: WebViewScreen.Events.Event) -> Unit,
  ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      // The cast is unchecked, so each received value must be a screen event.
      onEvent.invoke(value as WebViewScreen.Events.Event)
    }
  }
}
