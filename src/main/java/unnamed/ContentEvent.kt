/*
 * Circuit UI events for a tapped link URL or a tapped product id.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ContentEvent : CircuitUiEvent {

  data class OnLinkClicked(
    val url: String,
  ) : ContentEvent

  data class OnProductClicked(
    val id: Int,
  ) : ContentEvent
}
