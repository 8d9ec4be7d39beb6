package st.babyli.babylist.feature.registry.filter

import kotlin.ranges.ClosedFloatingPointRange

sealed interface FilterCriterion {
  data class PurchasedFilter(val option: PurchasedFilters.Option) : FilterCriterion
  data class PriceRange(val range: ClosedFloatingPointRange<Float>) : FilterCriterion
  data class StoreFilter(val allStoresSelected: Boolean, val options: List<StoreViewModelOption>) : FilterCriterion
  data class ItemFilter(val options: List<ItemFilters.Option>) : FilterCriterion
  data class StockStatusFilter(val option: StockStatusFilters.Option) : FilterCriterion
  /**
   * A mutable ArrayList, unlike the other lists; changing it after construction changes this
   * criterion's equals and hashCode.
   */
  data class SavingsFilter(val options: ArrayList<FilterPreferences.FilterPreferenceKey>) : FilterCriterion
}
