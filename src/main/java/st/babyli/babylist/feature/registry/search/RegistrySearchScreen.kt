/*
 * Defines the search screen's key, the events its UI sends and the state the presenter returns,
 * whose eventSink carries each event back to the presenter.
 */
package st.babyli.babylist.feature.registry.search

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegItemState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import androidx.compose.foundation.lazy.LazyListState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
object RegistrySearchScreen : Screen {
  /**
   * Sealed so the presenter's when over these events must cover every subtype; adding one needs a
   * new branch there.
   */
  sealed interface RegistrySearchEvent : CircuitUiEvent {
    data object OnBackPressed : RegistrySearchEvent

    /**
     * The query replaces the whole search text; it is trimmed only when items are filtered.
     */
    data class SearchEntered(
      val query: String
    ) : RegistrySearchEvent

    data object SearchImeActionClicked : RegistrySearchEvent
    data object ClearSearchClicked : RegistrySearchEvent
    data class ItemCardClicked(
      val regItemState: RegItemState
    ) : RegistrySearchEvent

    data class EditItemClicked(
      val itemId: Int
    ) : RegistrySearchEvent

    /**
     * This and ProductTransitionBannerViewed both go to the search effect handler.
     */
    data class TopBannerClicked(
      val regItemState: RegItemState
    ) : RegistrySearchEvent

    data class ProductTransitionBannerViewed(
      val regItemState: RegItemState
    ) : RegistrySearchEvent

    data object AddItemsClicked : RegistrySearchEvent
  }

  /**
   * The results list holds each matching category's header followed by its item rows, and
   * resultsShownText is the plural item count.
   */
  data class RegistrySearchState(
    val query: String,
    val results: List<RegistryListEntry>,
    val resultsShownText: String,
    val listState: LazyListState,
    val isLoading: Boolean,
    val eventSink: (RegistrySearchEvent) -> Unit
  ) : CircuitUiState
}
