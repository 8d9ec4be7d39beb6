package st.babyli.babylist.feature.catalogproduct

import kotlinx.parcelize.Parcelize
import qa.UiEvent
import qa.UiState
import st.babyli.babylist.model.catalog.CatalogTooltip
import ta.Screen

@Parcelize
data class CatalogProductTooltipScreen(
  val tooltip: CatalogTooltip,
) : Screen {
  /**
   * Title and body come with eventSink, through which the UI sends Close.
   */
  data class State(
    val title: String,
    val body: String,
    val eventSink: (Event) -> Unit,
  ) : UiState

  sealed interface Event : UiEvent {
    data object Close : Event
  }
}
