package unnamed

import st.babyli.babylist.model.catalog.CatalogFacetFilterType

/** Pairs the product list's facet filters with their selections. */
object CatalogProductListFacetFilters {
    /** Each filter with its selection (null where it has none or one of another kind), in the filters' order. */
    fun selectFacets(
        filters: List<CatalogFacetFilterType>,
        selectedFilters: Map<String, FilterSelection>,
    ): List<FilterEntry> = filters.map { filter ->
        val selection = selectedFilters[filter.key]
        when (filter) {
            is CatalogFacetFilterType.BooleanFilter ->
                FilterEntry.BooleanFilterWithSelection(filter, selection as? FilterSelection.Bool)
            is CatalogFacetFilterType.MultiSelectFilter ->
                FilterEntry.MultiSelectFilterWithSelection(filter, selection as? FilterSelection.MultiSelect)
            is CatalogFacetFilterType.NumericRange ->
                FilterEntry.NumericRangeFilterWithSelection(filter, selection as? FilterSelection.NumericRange)
            is CatalogFacetFilterType.RatingFilter ->
                FilterEntry.RatingFilterWithSelection(filter, selection as? FilterSelection.Rating)
        }
    }
}
