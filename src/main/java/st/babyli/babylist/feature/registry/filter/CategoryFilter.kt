package st.babyli.babylist.feature.registry.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.FilterAdapter

/**
 * Filters the registry by item settings (must have, group gift, open to secondhand, private). An
 * item passes when no setting is selected or it carries one of the selected settings.
 */
class CategoryFilter : FilterAdapter<FilterState.Categories> {
    data class Option(val category: ItemSettingKey, val selected: Boolean) {
        fun withSelection(selected: Boolean): Option = copy(selected = selected)
    }

    val mutableState = MutableStateFlow(FilterState.Categories(ItemSettingKey.entries.map { Option(it, false) }))

    val stateFlow: StateFlow<FilterState.Categories> = mutableState.asStateFlow()

    /** The categories of the registry now shown, set by RegistryFilters on every registry emission. */
    var categories: List<RegistryCategory> = emptyList()

    override fun reset() {
        mutableState.value = FilterState.Categories(ItemSettingKey.entries.map { Option(it, false) })
    }

    override val count: Int
        get() = mutableState.value.categories.count { it.selected }

    override fun matches(item: RegItem): Boolean {
        val selected = mutableState.value.categories.filter { it.selected }.map { it.category }
        if (selected.isEmpty()) return true
        return selected.any { setting ->
            when (setting) {
                ItemSettingKey.MUST_HAVE -> item.isFavorite
                ItemSettingKey.GROUP_GIFT -> item.isGroupGift
                ItemSettingKey.OPEN_TO_SECONDHAND -> item.isOpenToSecondhand
                ItemSettingKey.PRIVATE -> item.isPrivate
            }
        }
    }
}
