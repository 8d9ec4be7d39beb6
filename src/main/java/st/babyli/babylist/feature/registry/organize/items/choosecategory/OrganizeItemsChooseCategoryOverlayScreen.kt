/*
 * Defines the parcelable screen that carries the item being moved, plus the UI state and events
 * passed between the presenter and the content composable.
 */
package st.babyli.babylist.feature.registry.organize.items.choosecategory

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class OrganizeItemsChooseCategoryOverlayScreen(
    val regItem: RegItem
) : Screen {
    /**
     * currentCategoryIndex is a position in categories, or null when the item's category id is not
     * in that list. eventSink receives every user action.
     */
    data class State(
        val loading: Boolean,
        val regItemCategoryId: Int,
        val currentCategoryIndex: Int?,
        val categories: ImmutableList<RegistryCategory>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event {
        data object Dismiss : Event
        data class CategorySelected(val category: RegistryCategory) : Event
    }
}
