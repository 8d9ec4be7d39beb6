/*
 * Declares the single Circuit screen for organizing categories, the State the presenter emits
 * along with its event sink, and the events the UI can send back.
 */
package st.babyli.babylist.feature.registry.organize.category

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistryCategory
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object OrganizeCategoryScreen : Screen {
  data class State(
    val isLoading: Boolean,
    val categories: List<RegistryCategory>,
    val shouldShowPeekABooAnimation: Boolean,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState {
    /**
     * Empty defaults with a no-op sink, so events sent through it do nothing.
     */
    constructor() : this(
      isLoading = false,
      categories = emptyList<RegistryCategory>(),
      shouldShowPeekABooAnimation = false,
      eventSink = {},
    )
  }

  sealed interface Event : CircuitUiEvent {
    data object OnBackPressed : Event
    data object AddCategoryClicked : Event
    data class CategoryClicked(val category: RegistryCategory) : Event
    data class DeleteCategoryClicked(val category: RegistryCategory) : Event
    /**
     * Indices into the shown category list, which is reordered before the repository call.
     */
    data class MoveCategory(val from: Int, val to: Int) : Event
    data object PeekABooAnimationShown : Event
  }
}
