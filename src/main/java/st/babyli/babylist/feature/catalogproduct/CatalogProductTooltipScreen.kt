/*
 * Defines a parcelable Circuit screen that carries a catalog tooltip, with a UI state of title and
 * body text and a single Close event sent through the state's event sink.
 */
package st.babyli.babylist.feature.catalogproduct

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.model.catalog.CatalogTooltip
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class CatalogProductTooltipScreen(
  val tooltip: CatalogTooltip,
) : Screen {
  data class State(
    val title: String,
    val body: String,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState

  sealed interface Event : CircuitUiEvent {
    data object Close : Event
  }
}
