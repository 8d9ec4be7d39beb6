package st.babyli.babylist.feature.registry.organize.items.choosecategory

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.ItemList
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class OrganizeItemsChooseCategoryOverlayScreen(
    val regItem: RegItem
) : Screen {
    data class State(
        val loading: Boolean,
        val regItemCategoryId: Int,
        val currentCategoryIndex: Int?,
        val categories: ItemList<RegistryCategory>,
        val eventSink: (Event) -> Unit,
    ) : UiState

    sealed interface Event {
        data object Dismiss : Event
        data class CategorySelected(val category: RegistryCategory) : Event
    }
}
