/*
 * Defines the navigation target for organizing the items of one registry category, identified only
 * by categoryId, together with the events its UI can emit and the state it renders. Because the
 * screen is Parcelable, it can be saved and restored with its id. The state carries the eventSink
 * through which each of these events is delivered.
 */
package st.babyli.babylist.feature.registry.organize.items

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory

@Parcelize
data class OrganizeItemsScreen(
    val categoryId: Int,
) : Screen {
    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data object EditClicked : Event
        data class MoveCategoryClicked(val item: RegItem) : Event
        data object PeekABooAnimationShown : Event
        data class CopyToListClicked(val item: RegItem) : Event
        data class DeleteClicked(val item: RegItem) : Event
        /**
         * Carries the from and to positions of a drag reorder, in the same shape as the category
         * screen's MoveCategory.
         */
        data class MoveItems(val from: Int, val to: Int) : Event
    }

    /**
     * eventSink is a lambda, so the generated equals compares it by reference along with the data
     * fields.
     */
    data class State(
        val items: List<RegItem>,
        val isLoading: Boolean,
        val category: RegistryCategory,
        val shouldShowPeekAnimation: Boolean,
        val hasOtherLists: Boolean,
        val badgeTextMap: Map<Int, String>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState
}
