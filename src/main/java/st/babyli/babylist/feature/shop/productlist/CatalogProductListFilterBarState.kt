package st.babyli.babylist.feature.shop.productlist

import kotlinx.collections.immutable.ImmutableList
import unnamed.ProductListAppliedFilterState

/**
 * The selector row is built from filterButtonStates and the chips from appliedFilters, both shown
 * in list order.
 */
data class CatalogProductListFilterBarState(
    val sortIsSelected: Boolean, val filterCount: Int, val filterButtonStates: ImmutableList<SelectorButtonState>, val appliedFilters: ImmutableList<ProductListAppliedFilterState>
) {
    /**
     * The state presented for any of the buttons that show up in the header filter button bar. Note that this does not
     * hold any state for the applied filter chips.
     */
    data class SelectorButtonState(
        val text: String, val filterKey: String, val isSelected: Boolean, val opensFilterDrawer: Boolean
    )
}
