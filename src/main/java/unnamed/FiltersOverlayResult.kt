package unnamed

import st.babyli.babylist.model.catalog.CatalogProductListSortType

/** How the product list's filters overlay was closed. */
sealed interface FiltersOverlayResult {
    data class Applied(
        val sortType: CatalogProductListSortType,
        val selectedFilters: Map<String, FilterSelection>,
    ) : FiltersOverlayResult

    data object Reset : FiltersOverlayResult

    data object Dismissed : FiltersOverlayResult
}
