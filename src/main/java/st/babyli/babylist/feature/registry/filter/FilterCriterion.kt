/*
 * Describes one registry filter as one of a closed set of variants. Each variant carries the
 * chosen setting for a single kind of filter, so a `when` over a FilterCriterion can cover every
 * kind without an else branch.
 */
package st.babyli.babylist.feature.registry.filter

import kotlin.ranges.ClosedFloatingPointRange

sealed interface FilterCriterion {
  data class PurchasedFilter(val option: PurchaseFilter.Status) : FilterCriterion
  data class PriceRange(val range: ClosedFloatingPointRange<Float>) : FilterCriterion
  data class StoreFilter(val allStoresSelected: Boolean, val options: List<StoreFilterViewModel.StoreFilterOption>) : FilterCriterion
  data class ItemFilter(val options: List<ItemSettingPreferences.ItemSettingKey>) : FilterCriterion
  data class StockStatusFilter(val option: StockFilter.Status) : FilterCriterion
  data class SavingsFilter(val options: ArrayList<FilterPreferences.FilterPreferenceKey>) : FilterCriterion
}
