/*
 * Defines a Circuit screen keyed by an optional category and optional slug, plus the origin
 * location and a tablet flag. Its state carries a loading flag, an optional error dialog, an
 * optional nested child screen, and an eventSink that accepts either wrapped child navigation
 * events or a back request.
 */
package st.babyli.babylist.feature.shop.category

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.foundation.NavEvent as NavigationEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent

@Parcelize
data class ShopCatalogScreen(
  val category: CatalogCategory?,
  val slug: String?,
  val from: EventLocation,
  val isTablet: Boolean,
) : Screen {
  /**
   * Every field has a default, so ShopCatalogState() is a non-loading state with no error and no
   * child screen, and its eventSink drops every event.
   */
  data class ShopCatalogState(
    val loading: Boolean = false,
    val errorDialogData: ErrorData? = null,
    val childScreen: Screen? = null,
    val eventSink: (CatalogNavEvent) -> Unit = {},
  ) : CircuitUiState

  sealed interface CatalogNavEvent : CircuitUiEvent {
    /**
     * Wraps a NavigationEvent so it reaches the same eventSink as GoBackEvent.
     */
    data class ChildNavEvent(val navEvent: NavigationEvent) : CatalogNavEvent

    data object GoBackEvent : CatalogNavEvent
  }
}
