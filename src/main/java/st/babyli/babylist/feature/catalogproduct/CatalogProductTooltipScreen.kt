package st.babyli.babylist.feature.catalogproduct

import kotlinx.parcelize.Parcelize
import unnamed.UiEvent
import unnamed.UiState
import st.babyli.babylist.model.catalog.CatalogTooltip
import unnamed.Screen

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
