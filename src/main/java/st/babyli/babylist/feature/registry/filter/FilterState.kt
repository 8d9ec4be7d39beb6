package st.babyli.babylist.feature.registry.filter

import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey

/**
 * The state of one of the registry's filters. RegistryFilters.combinedFlow emits them in the order
 * of its filters.
 */
sealed interface FilterState {
    data class TypeSelected(val option: PurchaseFilter.Status) : FilterState

    data class SourceSelected(val option: StockFilter.Status) : FilterState

    data class Price(val range: ClosedFloatingPointRange<Float>) : FilterState

    data class Stores(
        val stores: List<StoreFilterViewModel.StoreFilterOption>,
        val allSelected: Boolean,
    ) : FilterState

    data class Categories(val categories: List<CategoryFilter.Option>) : FilterState

    data class Savings(val selected: Set<FilterPreferences.FilterPreferenceKey>) : FilterState
}
